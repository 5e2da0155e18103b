// Stand-in for the piano keyboard library's song bean (not served here).
package com.gs.pianokeyboardlibrary.bean

import java.io.Serializable

class Music(val name: String, val lyrics: String, val notes: List<Note>) : Serializable

/** A note: its pitch ("C4") and its length in beats. */
class Note(val pitch: String, val beats: Int) : Serializable
