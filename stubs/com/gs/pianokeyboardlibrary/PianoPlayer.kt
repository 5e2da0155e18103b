// Stand-in for the piano keyboard library (not served here): reads a song from the app's assets,
// a file of three lines: its name, its lyrics, and its notes ("E4", or "E4:2" for two beats).
package com.gs.pianokeyboardlibrary

import android.content.Context
import com.gs.pianokeyboardlibrary.bean.Music
import com.gs.pianokeyboardlibrary.bean.Note

object PianoPlayer {
    @JvmStatic
    fun pasrToMusic(context: Context, name: String): Music {
        val (title, lyrics, notes) = context.assets.open(name).bufferedReader().use { it.readLines() }
        return Music(title, lyrics, notes.trim().split(' ').map {
            val parts = it.split(':')
            Note(parts[0], parts.getOrElse(1) { "1" }.toInt())
        })
    }
}
