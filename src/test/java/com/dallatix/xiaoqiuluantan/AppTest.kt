/*
 * Robolectric tests that drive the real screens by clicks. They find views by id or shown text,
 * build each activity a click starts from its intent, and advance the paused main looper's clock
 * to run scheduled ticks and playback. The video tests also start a Python server on port 8765.
 */
package com.dallatix.xiaoqiuluantan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.*
import com.dallatix.xiaoqiuluantan.ui.JianFragment.*
import com.dallatix.xiaoqiuluantan.ui.JiqiaoFragment.*
import com.dallatix.xiaoqiuluantan.ui.MineFragment.MineFragment
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.net.Socket
import java.time.Duration

/** Each job as a user does it, from MainActivity; the video jobs ask the stand-in server in stubs/. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private var server: Process? = null

    @After
    fun stop() {
        // Koin's context is global and would otherwise outlive this test.
        stopKoin()
        server?.destroy()
        server?.waitFor()
    }

    private fun startServer() {
        server = ProcessBuilder("python3", "stubs/videoserver/server.py").start()
        // Polls until the port accepts a connection, or stops after waitFor's limit.
        waitFor { runCatching { Socket("127.0.0.1", 8765).close() }.isSuccess }
    }

    /**
     * Lazy, so tests that build their own activity never start MainActivity; idle then runs
     * whatever startup posted to the main looper.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() } }

    private inline fun <reified F : Fragment> page(): View =
        main.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    /**
     * Pops the next started intent and builds its activity with that intent, so the extras arrive,
     * running it through setup to the resumed state.
     */
    private fun next(from: Activity = main): Activity = shadowOf(from).nextStartedActivity.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
    }

    /**
     * performClick runs the listener at once; the started activity is then looked up from main.
     */
    private fun View.open(id: Int) = findViewById<View>(id).performClick().let { next() }

    /**
     * Advances the paused main looper's clock by millis and runs everything that falls due; 0 runs
     * only what is due now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * At most 500 rounds of 20 ms, about 10 s, after which it returns without failing and the
     * caller's assertions decide.
     */
    private fun waitFor(done: () -> Boolean) = repeat(500) {
        if (done()) return
        // Main-thread work posted from other threads, such as Retrofit callbacks, runs only when
        // the looper is idled.
        idle()
        Thread.sleep(20)
    }

    private fun Activity.root(): View = findViewById(android.R.id.content)

    private fun View.list(id: Int) = findViewById<RecyclerView>(id).also { waitFor { it.childCount > 0 } }

    private fun RecyclerView.tap(position: Int) = getChildAt(position).performClick()

    /**
     * Exact text match anywhere in the tree, such as the key "E4" or "播放"; it throws when nothing
     * matches.
     */
    private fun View.click(text: String) = views().first { it is TextView && it.text == text }.performClick()

    /**
     * isShown needs the view and all its ancestors to be visible, so gone buttons are left out.
     */
    private fun View.texts() = views().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun View.views(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

    /**
     * WebActivity's content is its one WebView; lastLoadedUrl is what loadUrl received.
     */
    private fun Activity.loadedUrl() = shadowOf((root() as ViewGroup).getChildAt(0) as WebView).lastLoadedUrl

    /** Also the README's start command: prints what the first screen shows. */
    @Test
    fun startsWithFourTabsAndMineShowsTheApp() {
        println("Tabs: ${main.tabbar.texts()}\nPage: ${page<JianFragment>().texts()}")
        assertEquals(listOf("白键盘", "曲谱", "教程", "我的"), main.tabbar.texts())
        val mine = main.tabbar.getChildAt(3) as TextView
        // Index 1 is the top drawable, where the tab bar puts its icons.
        val normalIcon = mine.compoundDrawables[1]
        mine.performClick()
        assertEquals(3, main.viewpager.currentItem)
        assertNotSame(normalIcon, mine.compoundDrawables[1])
        assertTrue(page<MineFragment>().texts().containsAll(listOf("simply钢琴教学", "Example Studio")))
    }

    @Test
    fun metronomeBeatsAtTheChosenTempoUntilStopped() {
        val metronome = main.root().open(R.id.jiepai)
        metronome.findViewById<NumberPicker>(R.id.tempo).value = 120
        metronome.root().click("开始")
        // At 120 bpm the ticks fall at 0, 500 and 1000 ms, which shows "3"; stop removes the tick
        // due at 1500.
        idle(1250)
        metronome.root().click("停止")
        idle(1000)
        assertTrue("3" in metronome.root().texts())
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size)
    }

    @Test
    fun recordingPlaysBackWithItsTiming() {
        val piano = page<JianFragment>().open(R.id.img1) as RecordPlayingActivity
        val shown = mutableListOf<Long>()
        piano.binding.tvNote.doAfterTextChanged { shown += SystemClock.uptimeMillis() }
        // Playing an empty recording schedules nothing; record starts the clock, so E4 lands at
        // offset 0.
        for (press in listOf("播放", "录音", "E4")) piano.root().click(press)
        idle(300)
        for (press in listOf("G4", "停止", "播放")) piano.root().click(press)
        idle(1000)
        assertEquals("G4", piano.binding.tvNote.text.toString())
        // On replay E4 shows at once and G4 300 ms later, repeating the recorded gap.
        assertEquals(300L, shown[1] - shown[0])
    }

    @Test
    fun gameCountsHitsAndMissesToTheEnd() {
        val game = page<JianFragment>().open(R.id.img3).root()
        assertTrue(game.texts().containsAll(listOf("小星星", "请按 C4")))
        // D4 misses the expected C4; 14 hits then end the song, as the assertion expects, so the
        // last C4 is ignored.
        for (key in "D4 C4 C4 G4 G4 A4 A4 G4 F4 F4 E4 E4 D4 D4 C4 C4".split(" ")) game.click(key)
        assertTrue("命中 14 次，失误 1 次" in game.texts())
    }

    @Test
    fun songListOpensTheGameWithTheTappedSong() {
        val songs = page<JianFragment>().open(R.id.img2)
        val list = songs.root().list(R.id.rcl_video_list)
        assertEquals(3, list.childCount)
        list.tap(1)
        // The game was started by the song list, so next looks there.
        assertTrue(next(songs).root().texts().containsAll(listOf("欢乐颂", "请按 E4")))
    }

    @Test
    fun hotSongShowsItsWordsAndPlaysItsNotes() {
        page<HomeFragment>().list(R.id.rcl_hot_tanchang).tap(0)
        val player = next() as RecordPlayingActivity
        assertTrue(player.root().texts().containsAll(listOf("小星星", "一闪一闪亮晶晶，满天都是小星星")))
        player.root().click("播放")
        // At 400 ms per beat, two one-beat notes put the third note, G4, at 800 ms.
        idle(800)
        assertEquals("G4", player.binding.tvNote.text)
    }

    /** The PDF renderer is native code: under Robolectric every load fails. */
    @Test
    fun aScoreOrNoneOpensInThePdfViewer() {
        page<JiqiaoFragment>().list(R.id.rcl_qupu).tap(0)
        assertTrue("小星星" in next().root().texts())
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast())
        assertTrue("null" in Robolectric.buildActivity(PdfActivity::class.java, Intent()).setup().get().root().texts())
    }

    @Test
    fun lessonsAndCoursesListTheirVideosAndAVideoOpensItsPage() {
        startServer()
        val lesson = page<HomeFragment>().open(R.id.jiaoxue1)
        val videos = lesson.root().list(R.id.rcl_video_list)
        assertEquals(listOf("认识键盘", "坐姿与手型"), videos.texts())
        videos.tap(1)
        assertEquals("https://example.com/v/2", next(lesson).loadedUrl())
        page<HomeFragment>().list(R.id.homeke).tap(1)
        val course = next().root()
        course.list(R.id.rcl_video_list)
        assertTrue(course.texts().containsAll(listOf("流行曲弹奏课", "两只老虎", "欢乐颂")))
    }

    @Test
    fun noServerOrAnUnknownPidShowsTheEmptyText() {
        // Builds KeActivity directly with only a pid, then waits up to about 10 s for the empty
        // text.
        val emptyTextShows = { pid: String ->
            val empty = Robolectric.buildActivity(KeActivity::class.java, Intent().putExtra("pid", pid)).setup().get()
                .findViewById<View>(R.id.tv_empty)
            waitFor(empty::isShown)
            empty.isShown
        }
        // No server is running yet, so this request fails.
        assertTrue(emptyTextShows("course_songs"))
        startServer()
        assertTrue(emptyTextShows("none"))
    }

    @Test
    fun articlesOpenTheirPagesAndTheMoreButtonsTheirLists() {
        val home = page<HomeFragment>()
        home.list(R.id.wen_rv).tap(1)
        assertEquals("https://en.wikipedia.org/wiki/Piano", next().loadedUrl())
        assertTrue(home.open(R.id.morepu) is TabPlayActivity)
        val more = home.open(R.id.morewen)
        assertEquals(3, more.root().list(R.id.rcl_video_list).childCount)
        more.root().list(R.id.rcl_video_list).tap(2)
        assertEquals("https://en.wikipedia.org/wiki/Piano_pedagogy", next(more).loadedUrl())
    }
}
