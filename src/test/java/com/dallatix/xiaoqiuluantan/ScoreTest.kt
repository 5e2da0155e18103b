package com.dallatix.xiaoqiuluantan

import android.content.Intent
import android.view.View
import com.dallatix.xiaoqiuluantan.ui.JiqiaoFragment.JiqiaoFragment
import com.dallatix.xiaoqiuluantan.ui.JiqiaoFragment.PdfActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The PDF renderer is native Android code: under Robolectric every load ends in its error listener. */
class ScoreTest : AppTestBase() {
    private fun loadFailed(): Boolean {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast() == "加载失败"
    }

    @Test
    fun aScoreOpensInThePdfViewer() {
        val main = startMain()
        assertEquals(2, main.page<JiqiaoFragment>().list(R.id.rcl_qupu).adapter!!.itemCount)
        main.page<JiqiaoFragment>().list(R.id.rcl_qupu).clickItem(0)
        val pdf = next(main)
        assertTrue(pdf.root().texts().contains("小星星"))
        assertEquals(View.VISIBLE, pdf.findViewById<View>(R.id.pdf_view).visibility)
        assertTrue(loadFailed())
    }

    @Test
    fun theViewerOpensWithoutExtras() {
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, Intent()).setup().get()
        assertTrue(pdf.root().texts().contains("null"))
        assertTrue(loadFailed())
    }
}
