package com.dallatix.xiaoqiuluantan

import android.os.SystemClock
import android.view.View
import android.widget.NumberPicker
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.HomeFragment
import com.dallatix.xiaoqiuluantan.ui.JianFragment.GameActivity
import com.dallatix.xiaoqiuluantan.ui.JianFragment.JianFragment
import com.dallatix.xiaoqiuluantan.ui.JianFragment.RecordPlayingActivity
import com.gs.pianokeyboardlibrary.PianoPlayer
import com.gs.pianokeyboardlibrary.bean.Music
import kotlinx.android.synthetic.main.activity_main.jiepai
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToneGenerator

class PianoTest : AppTestBase() {
    @Test
    fun metronomeBeatsAtTheChosenTempoUntilStopped() {
        val main = startMain()
        main.jiepai.performClick()
        val metronome = next(main)
        metronome.findViewById<NumberPicker>(R.id.tempo).value = 120
        val root = metronome.findViewById<View>(android.R.id.content)
        root.click("开始")
        idle(1250)
        assertTrue(texts(root).contains("3"))
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size)
        root.click("停止")
        idle(1250)
        assertTrue(texts(root).contains("3"))
    }

    @Test
    fun recordingPlaysBackWithItsTiming() {
        val main = startMain()
        main.page<JianFragment>().findViewById<View>(R.id.img1).performClick()
        val piano = next(main) as RecordPlayingActivity
        val root = piano.binding.root
        val shown = mutableListOf<Pair<String, Long>>()
        piano.binding.tvNote.doAfterTextChanged { shown += it.toString() to SystemClock.uptimeMillis() }
        root.click("播放")
        root.click("录音")
        root.click("E4")
        idle(300)
        root.click("G4")
        root.click("停止")
        root.click("播放")
        idle(1000)
        assertEquals(listOf("E4", "G4"), shown.map { it.first })
        assertEquals(300L, shown[1].second - shown[0].second)
    }

    @Test
    fun gameCountsHitsAndMissesToTheEnd() {
        val main = startMain()
        main.page<JianFragment>().findViewById<View>(R.id.img3).performClick()
        val game = next(main) as GameActivity
        val root = game.binding.root
        assertTrue(texts(root).containsAll(listOf("小星星", "请按 C4")))
        root.click("D4")
        for (note in PianoPlayer.pasrToMusic(game, "twinkle.txt").notes) root.click(note.pitch)
        assertTrue(texts(root).contains("命中 14 次，失误 1 次"))
        root.click("C4")
        assertTrue(texts(root).contains("命中 14 次，失误 1 次"))
    }

    @Test
    fun everySongOpensTheGameAndHotSongsTheirPlayer() {
        val main = startMain()
        main.page<JianFragment>().findViewById<View>(R.id.img2).performClick()
        val list = next(main)
        val songs = list.findViewById<RecyclerView>(R.id.rcl_video_list)
        assertEquals(4, songs.adapter!!.itemCount)
        songs.clickItem(1)
        assertTrue(texts(next(list).findViewById(android.R.id.content)).contains("欢乐颂"))

        main.page<HomeFragment>().findViewById<RecyclerView>(R.id.rcl_hot_tanchang).clickItem(0)
        val player = next(main) as RecordPlayingActivity
        assertTrue(texts(player.binding.root).containsAll(listOf("小星星", "一闪一闪亮晶晶，满天都是小星星")))
        player.binding.root.click("播放")
        idle(2 * 400)
        assertEquals("G4", player.binding.tvNote.text)
    }

    @Test
    fun malformedSongsAreRejected() {
        val music: Music = PianoPlayer.parse("歌\n词\nC4 E4:2")
        assertEquals(listOf("C4" to 1, "E4" to 2), music.notes.map { it.pitch to it.beats })
        for (bad in listOf("歌\nC4", "歌\n词\nH4", "歌\n词\nC4:x", "歌\n词\nC4:0"))
            assertThrows(IllegalArgumentException::class.java) { PianoPlayer.parse(bad) }
    }
}
