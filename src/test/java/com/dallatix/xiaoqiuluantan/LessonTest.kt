package com.dallatix.xiaoqiuluantan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.HomeFragment
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.KeActivity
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
        server = ProcessBuilder("python3", "stubs/videoserver/server.py").start()
        waitFor { runCatching { Socket("127.0.0.1", 8765).close() }.isSuccess }
    }

    @After
    fun stopServer() {
        server?.destroy()
        server?.waitFor()
    }

    private fun Activity.loadedUrl() = shadowOf((root() as ViewGroup).getChildAt(0) as WebView).lastLoadedUrl

    private fun emptyTextShows(pid: String) = Robolectric.buildActivity(KeActivity::class.java, Intent().putExtra("pid", pid))
        .setup().get().findViewById<View>(R.id.tv_empty).let { waitFor(it::isShown); it.isShown }

    @Test
    fun aLessonListsItsVideosAndAVideoOpensItsPage() {
        startServer()
        val main = startMain()
        main.page<HomeFragment>().findViewById<View>(R.id.jiaoxue1).performClick()
        val lesson = next(main)
        assertEquals(listOf("认识键盘", "坐姿与手型"), lesson.root().list(R.id.rcl_video_list).texts())
        lesson.root().list(R.id.rcl_video_list).clickItem(1)
        assertEquals("https://example.com/v/2", next(lesson).loadedUrl())
    }

    @Test
    fun aCourseShowsItsNameAndVideos() {
        startServer()
        val main = startMain()
        main.page<HomeFragment>().list(R.id.homeke).clickItem(1)
        val course = next(main)
        course.root().list(R.id.rcl_video_list)
        assertTrue(course.root().texts().containsAll(listOf("流行曲弹奏课", "两只老虎", "欢乐颂")))
    }

    @Test
    fun noServerOrAnUnknownPidShowsTheEmptyText() {
        assertTrue(emptyTextShows("course_songs"))
        startServer()
        assertTrue(emptyTextShows("none"))
    }

    @Test
    fun articlesOpenTheirPagesAndTheMoreButtonsTheirLists() {
        val main = startMain()
        val home = main.page<HomeFragment>()
        home.list(R.id.wen_rv).clickItem(1)
        assertEquals("https://en.wikipedia.org/wiki/Piano", next(main).loadedUrl())
        home.findViewById<View>(R.id.morepu).performClick()
        assertTrue(next(main) is TabPlayActivity)
        home.findViewById<View>(R.id.morewen).performClick()
        val more = next(main)
        assertEquals(3, more.root().list(R.id.rcl_video_list).childCount)
        more.root().list(R.id.rcl_video_list).clickItem(2)
        assertEquals("https://en.wikipedia.org/wiki/Piano_pedagogy", next(more).loadedUrl())
    }
}
