// Stand-in for the piano keyboard library (not served here): reads a song from the app's assets.
// A song file has three lines: its name, its lyrics, and its notes ("E4", or "E4:2" for two beats).
package com.gs.pianokeyboardlibrary

import android.content.Context
import com.gs.pianokeyboardlibrary.bean.Music
import com.gs.pianokeyboardlibrary.bean.Note
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager

object PianoPlayer {
    @JvmStatic
    fun pasrToMusic(context: Context, name: String): Music =
        parse(context.assets.open(name).bufferedReader().use { it.readText() })

    /** Throws IllegalArgumentException for a song that is not of that form. */
    fun parse(text: String): Music {
        val lines = text.trim().lines()
        require(lines.size == 3) { "a song has three lines: name, lyrics, notes" }
        val notes = lines[2].trim().split(Regex("\\s+")).map {
            val parts = it.split(':')
            SoundPlayManager.midi(parts[0])
            val beats = if (parts.size == 2) parts[1].toIntOrNull() else 1
            require(parts.size <= 2 && beats != null && beats > 0) { "bad note $it" }
            Note(parts[0], beats)
        }
        return Music(lines[0], lines[1], notes)
    }
}
