package com.dallatix.xiaoqiuluantan

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.ui.JiqiaoFragment.JiqiaoFragment
import com.dallatix.xiaoqiuluantan.ui.JiqiaoFragment.PdfActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The PDF renderer is native Android code, so under Robolectric every load ends in its error listener. */
class ScoreTest : AppTestBase() {
    @Test
    fun aScoreOpensInThePdfViewer() {
        val main = startMain()
        val scores = main.page<JiqiaoFragment>().findViewById<RecyclerView>(R.id.rcl_qupu)
        assertEquals(2, scores.adapter!!.itemCount)
        scores.clickItem(0)
        val pdf = next(main)
        assertTrue(texts(pdf.findViewById(android.R.id.content)).contains("小星星"))
        assertEquals(View.VISIBLE, pdf.findViewById<View>(R.id.pdf_view).visibility)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theViewerOpensWithoutExtras() {
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, Intent()).setup().get()
        assertTrue(texts(pdf.findViewById(android.R.id.content)).contains("null"))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast())
    }
}
