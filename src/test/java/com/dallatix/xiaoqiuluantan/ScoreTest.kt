package com.dallatix.xiaoqiuluantan

import android.content.Intent
import com.dallatix.xiaoqiuluantan.ui.JiqiaoFragment.JiqiaoFragment
import com.dallatix.xiaoqiuluantan.ui.JiqiaoFragment.PdfActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The PDF renderer is native Android code: under Robolectric every load ends in its error listener. */
class ScoreTest : AppTestBase() {
    private fun failedToLoad(): Boolean {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast() == "加载失败"
    }

    @Test
    fun aScoreOpensInThePdfViewer() {
        val main = startMain()
        val scores = main.page<JiqiaoFragment>().list(R.id.rcl_qupu)
        assertEquals(2, scores.adapter!!.itemCount)
        scores.clickItem(0)
        assertTrue("小星星" in next(main).root().texts())
        assertTrue(failedToLoad())
    }

    @Test
    fun theViewerOpensWithoutExtras() {
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, Intent()).setup().get()
        assertTrue("null" in pdf.root().texts())
        assertTrue(failedToLoad())
    }
}
