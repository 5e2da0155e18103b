package com.dallatix.xiaoqiuluantan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.HomeFragment
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.KeActivity
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.MoreWenActivity
import com.dallatix.xiaoqiuluantan.ui.JianFragment.TabPlayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.Socket

/** Runs against the stand-in video server in stubs/videoserver. */
class LessonTest : AppTestBase() {
    private var server: Process? = null

    private fun startServer() {
        server = ProcessBuilder("python3", "stubs/videoserver/server.py").inheritIO().start()
        waitFor { runCatching { Socket("127.0.0.1", 8765).close() }.isSuccess }
    }

    @After
    fun stopServer() {
        server?.destroy()
        server?.waitFor()
    }

    private fun videos(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rcl_video_list)

    private fun visibleUrl(web: Activity) = shadowOf(web.findViewById<View>(android.R.id.content).let {
        (it as android.view.ViewGroup).getChildAt(0) as WebView }).lastLoadedUrl

    @Test
    fun aLessonListsItsVideosAndAVideoOpensItsPage() {
        startServer()
        val main = startMain()
        main.page<HomeFragment>().findViewById<View>(R.id.jiaoxue1).performClick()
        val lesson = next(main)
        waitFor { videos(lesson).adapter!!.itemCount > 0 }
        assertEquals(listOf("认识键盘", "坐姿与手型"), texts(videos(lesson)))
        videos(lesson).clickItem(1)
        assertEquals("https://example.com/v/2", visibleUrl(next(lesson)))
    }

    @Test
    fun aCourseShowsItsNameAndVideos() {
        startServer()
        val main = startMain()
        main.page<HomeFragment>().findViewById<RecyclerView>(R.id.homeke).clickItem(1)
        val course = next(main)
        waitFor { videos(course).adapter!!.itemCount > 0 }
        assertTrue(texts(course.findViewById(android.R.id.content)).containsAll(listOf("流行曲弹奏课", "两只老虎", "欢乐颂")))
    }

    @Test
    fun anUnknownPidOrNoServerShowsTheEmptyText() {
        val lesson = Robolectric.buildActivity(KeActivity::class.java, Intent().putExtra("pid", "none")).setup().get()
        val empty = lesson.findViewById<View>(R.id.tv_empty)
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        startServer()
        val unknown = Robolectric.buildActivity(KeActivity::class.java, Intent().putExtra("pid", "none")).setup().get()
        waitFor { unknown.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, unknown.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun articlesOpenTheirPagesAndTheMoreButtonsTheirLists() {
        val main = startMain()
        val home = main.page<HomeFragment>()
        home.findViewById<RecyclerView>(R.id.wen_rv).clickItem(1)
        assertEquals("https://en.wikipedia.org/wiki/Piano", visibleUrl(next(main)))
        home.findViewById<View>(R.id.morepu).performClick()
        assertTrue(next(main) is TabPlayActivity)
        home.findViewById<View>(R.id.morewen).performClick()
        val more = next(main) as MoreWenActivity
        assertEquals(3, videos(more).adapter!!.itemCount)
        videos(more).clickItem(2)
        assertEquals("https://en.wikipedia.org/wiki/Piano_pedagogy", visibleUrl(next(more)))
    }
}
