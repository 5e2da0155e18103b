package com.dallatix.xiaoqiuluantan

import android.widget.TextView
import com.dallatix.xiaoqiuluantan.ui.MineFragment.MineFragment
import kotlinx.android.synthetic.main.activity_main.tabbar
import kotlinx.android.synthetic.main.activity_main.viewpager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ShellTest : AppTestBase() {
    @Test
    fun startsWithFourTabsAndMineShowsTheApp() {
        val main = startMain()
        assertEquals(listOf("白键盘", "曲谱", "教程", "我的"), main.tabbar.texts())
        val mine = main.tabbar.getChildAt(3) as TextView
        val normalIcon = mine.compoundDrawables[1]
        mine.performClick()
        assertEquals(3, main.viewpager.currentItem)
        assertNotSame(normalIcon, mine.compoundDrawables[1])
        assertTrue(main.page<MineFragment>().texts().containsAll(listOf("simply钢琴教学", "Example Studio")))
    }
}
