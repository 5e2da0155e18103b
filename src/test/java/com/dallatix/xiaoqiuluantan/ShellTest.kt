package com.dallatix.xiaoqiuluantan

import android.widget.TextView
import kotlinx.android.synthetic.main.activity_main.tabbar
import kotlinx.android.synthetic.main.activity_main.viewpager
import com.dallatix.xiaoqiuluantan.ui.MineFragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ShellTest : AppTestBase() {
    @Test
    fun startsWithFourTabsAndMineShowsTheApp() {
        val main = startMain()
        val tabbar = main.tabbar
        assertEquals(listOf("白键盘", "曲谱", "教程", "我的"), texts(tabbar))
        val mine = tabbar.getChildAt(3) as TextView
        val normalIcon = mine.compoundDrawables[1]
        mine.performClick()
        assertEquals(3, main.viewpager.currentItem)
        assertTrue(mine.isSelected)
        assertNotSame(normalIcon, mine.compoundDrawables[1])
        assertTrue(texts(main.page<MineFragment>()).containsAll(listOf("simply钢琴教学", "Example Studio")))
    }
}
