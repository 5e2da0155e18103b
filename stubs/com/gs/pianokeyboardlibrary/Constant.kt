// Stand-in for the piano keyboard library (not served here): the song files in the app's assets.
package com.gs.pianokeyboardlibrary

object Constant {
    @JvmField
    val QUPU_NAME = arrayOf("twinkle.txt", "ode_to_joy.txt", "two_tigers.txt")
}
