package com.dallatix.xiaoqiuluantan

import com.dallatix.xiaoqiuluantan.ui.JianFragment.JianFragment
import kotlinx.android.synthetic.main.activity_main.tabbar
import org.junit.Test

/** Not a test: starts the app in Robolectric and prints its first screen (see README). */
class AppLauncher : AppTestBase() {
    @Test
    fun start() {
        val main = startMain()
        println("Tabs: " + main.tabbar.texts())
        println("Page: " + main.page<JianFragment>().texts())
    }
}
