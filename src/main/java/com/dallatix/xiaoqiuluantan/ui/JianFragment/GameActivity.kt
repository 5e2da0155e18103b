/*
 * Turns the piano screen into a game: onKey lets the parent sound and record the key, then checks
 * it against the expected note; index counts the hits and also points at that expected note.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment

import android.os.Bundle
import android.view.View
import com.dallatix.xiaoqiuluantan.R
import com.gs.pianokeyboardlibrary.Constant
import com.gs.pianokeyboardlibrary.PianoPlayer
import com.gs.pianokeyboardlibrary.bean.Music

/** The song's notes one at a time: the right key is a hit and moves on, a wrong one a miss. */
class GameActivity : RecordPlayingActivity() {
    private lateinit var music: Music
    private var index = 0
    private var misses = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "music_bean" extra the cast gives null, so the first Constant.QUPU_NAME song
        // is parsed instead.
        music = intent.getSerializableExtra("music_bean") as Music?
            ?: PianoPlayer.pasrToMusic(this, Constant.QUPU_NAME[0])
        binding.record.visibility = View.GONE
        binding.play.visibility = View.GONE
        binding.tvName.text = music.name
        showState()
    }

    override fun onKey(note: String) {
        super.onKey(note)
        if (index == music.notes.size) return
        // A miss keeps index: if C4 is expected and D4 is pressed, a miss is added and C4 is still
        // asked for.
        if (note == music.notes[index].pitch) index++ else misses++
        showState()
    }

    private fun showState() {
        binding.tvInfo.text = if (index < music.notes.size) getString(R.string.press, music.notes[index].pitch)
        else getString(R.string.result, index, misses)
    }
}
