package com.dallatix.xiaoqiuluantan

import android.os.SystemClock
import android.view.View
import android.widget.NumberPicker
import androidx.core.widget.doAfterTextChanged
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.HomeFragment
import com.dallatix.xiaoqiuluantan.ui.JianFragment.JianFragment
import com.dallatix.xiaoqiuluantan.ui.JianFragment.RecordPlayingActivity
import kotlinx.android.synthetic.main.activity_main.jiepai
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToneGenerator

class PianoTest : AppTestBase() {
    private fun open(id: Int) = startMain().let {
        it.page<JianFragment>().findViewById<View>(id).performClick()
        next(it)
    }

    @Test
    fun metronomeBeatsAtTheChosenTempoUntilStopped() {
        val main = startMain()
        main.jiepai.performClick()
        val metronome = next(main)
        metronome.findViewById<NumberPicker>(R.id.tempo).value = 120
        metronome.root().click("开始")
        idle(1250)
        metronome.root().click("停止")
        idle(1000)
        assertTrue("3" in metronome.root().texts())
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size)
    }

    @Test
    fun recordingPlaysBackWithItsTiming() {
        val piano = open(R.id.img1) as RecordPlayingActivity
        val shown = mutableListOf<Long>()
        piano.binding.tvNote.doAfterTextChanged { shown += SystemClock.uptimeMillis() }
        for (press in listOf("播放", "录音", "E4")) piano.root().click(press)
        idle(300)
        for (press in listOf("G4", "停止", "播放")) piano.root().click(press)
        idle(1000)
        assertEquals("G4", piano.binding.tvNote.text.toString())
        assertEquals(300L, shown[1] - shown[0])
    }

    @Test
    fun gameCountsHitsAndMissesToTheEnd() {
        val game = open(R.id.img3)
        assertTrue(game.root().texts().containsAll(listOf("小星星", "请按 C4")))
        for (key in "D4 C4 C4 G4 G4 A4 A4 G4 F4 F4 E4 E4 D4 D4 C4 C4".split(" ")) game.root().click(key)
        assertTrue("命中 14 次，失误 1 次" in game.root().texts())
    }

    @Test
    fun songListOpensTheGameWithTheTappedSong() {
        val list = open(R.id.img2)
        assertEquals(4, list.root().list(R.id.rcl_video_list).adapter!!.itemCount)
        list.root().list(R.id.rcl_video_list).clickItem(1)
        assertTrue(next(list).root().texts().containsAll(listOf("欢乐颂", "请按 E4")))
    }

    @Test
    fun hotSongShowsItsWordsAndPlaysItsNotes() {
        val main = startMain()
        main.page<HomeFragment>().list(R.id.rcl_hot_tanchang).clickItem(0)
        val player = next(main) as RecordPlayingActivity
        assertTrue(player.root().texts().containsAll(listOf("小星星", "一闪一闪亮晶晶，满天都是小星星")))
        player.root().click("播放")
        idle(800)
        assertEquals("G4", player.binding.tvNote.text)
    }
}
