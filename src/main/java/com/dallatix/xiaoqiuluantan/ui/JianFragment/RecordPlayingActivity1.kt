package com.dallatix.xiaoqiuluantan.ui.JianFragment

import android.os.Bundle
import com.gs.pianokeyboardlibrary.bean.Music

/** The recording player holding the song given as "music_bean": its name, lyrics and notes. */
class RecordPlayingActivity1 : RecordPlayingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "music_bean" extra this cast throws, unlike GameActivity, which falls back to
        // a song.
        val music = intent.getSerializableExtra("music_bean") as Music
        binding.tvName.text = music.name
        binding.tvInfo.text = music.lyrics
        var time = 0L
        // Each note starts where the one before it ends: beats 1, 2, 1 give times 0, 400 and 1200.
        recording = music.notes.map { note -> (note.pitch to time).also { time += note.beats * BEAT_MILLIS } }
    }

    companion object {
        const val BEAT_MILLIS = 400L
    }
}
