// Stand-in for the piano keyboard library's player (not served here): a note ("C4", "F#5")
// sounds as a decaying sine wave at its pitch.
package com.gs.pianokeyboardlibrary.sound

import android.app.Activity
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sin

class SoundPlayManager(activity: Activity) {
    private val tracks = ArrayList<AudioTrack>()

    init {
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    fun play(note: String) {
        val semitonesFromA4 = 12 * (note.last() - '4') + "C D EF G A B".indexOf(note[0]) + note.length - 2 - 9
        val frequency = 440 * 2.0.pow(semitonesFromA4 / 12.0)
        val pcm = ByteArray(RATE / 2) { (128 + 100 * exp(-12.0 * it / RATE) * sin(2 * PI * frequency * it / RATE)).toInt().toByte() }
        val track = AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_8BIT, pcm.size, AudioTrack.MODE_STATIC)
        track.write(pcm, 0, pcm.size)
        track.play()
        tracks.add(track)
        if (tracks.size > 8) tracks.removeAt(0).release()
    }

    fun release() {
        tracks.forEach { it.release() }
        tracks.clear()
    }

    companion object {
        private const val RATE = 22050

        val KEYS = listOf("C4", "D4", "E4", "F4", "G4", "A4", "B4", "C5")
    }
}
