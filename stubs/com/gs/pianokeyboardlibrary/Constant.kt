// Stand-in for the piano keyboard library (not served here): the songs that ship in the app's
// assets, each a text file that PianoPlayer reads.
package com.gs.pianokeyboardlibrary

object Constant {
    @JvmField
    val QUPU_NAME = arrayOf("twinkle.txt", "ode_to_joy.txt", "two_tigers.txt")
}
