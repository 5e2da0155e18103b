package com.dallatix.xiaoqiuluantan

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.NumberPicker
import androidx.core.widget.doAfterTextChanged
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.HomeFragment
import com.dallatix.xiaoqiuluantan.ui.JianFragment.JianFragment
import com.dallatix.xiaoqiuluantan.ui.JianFragment.RecordPlayingActivity
import com.gs.pianokeyboardlibrary.PianoPlayer
import kotlinx.android.synthetic.main.activity_main.jiepai
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToneGenerator

class PianoTest : AppTestBase() {
    private fun open(id: Int): Activity {
        val main = startMain()
        main.page<JianFragment>().findViewById<View>(id).performClick()
        return next(main)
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
        assertTrue(metronome.root().texts().contains("3"))
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size)
    }

    @Test
    fun recordingPlaysBackWithItsTiming() {
        val piano = open(R.id.img1) as RecordPlayingActivity
        val shown = mutableListOf<Pair<String, Long>>()
        piano.binding.tvNote.doAfterTextChanged { shown += it.toString() to SystemClock.uptimeMillis() }
        for (press in listOf("播放", "录音", "E4")) piano.root().click(press)
        idle(300)
        for (press in listOf("G4", "停止", "播放")) piano.root().click(press)
        idle(1000)
        assertEquals(listOf("E4", "G4"), shown.map { it.first })
        assertEquals(300L, shown[1].second - shown[0].second)
    }

    @Test
    fun gameCountsHitsAndMissesToTheEnd() {
        val game = open(R.id.img3)
        assertTrue(game.root().texts().containsAll(listOf("小星星", "请按 C4")))
        game.root().click("D4")
        for (note in PianoPlayer.pasrToMusic(game, "twinkle.txt").notes) game.root().click(note.pitch)
        game.root().click("C4")
        assertTrue(game.root().texts().contains("命中 14 次，失误 1 次"))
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

    @Test
    fun songFilesAreParsedOrRejected() {
        assertEquals(listOf("C4" to 1, "E4" to 2), PianoPlayer.parse("歌\n词\nC4 E4:2").notes.map { it.pitch to it.beats })
        for (bad in listOf("歌\nC4", "歌\n词\nH4", "歌\n词\nC4:x", "歌\n词\nC4:0"))
            assertThrows(IllegalArgumentException::class.java) { PianoPlayer.parse(bad) }
    }
}
