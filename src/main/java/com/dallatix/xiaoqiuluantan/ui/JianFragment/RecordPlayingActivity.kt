/*
 * Builds one button per SoundPlayManager.KEYS note and plays each press. recordStart doubles as
 * the recording flag, onKey appends each note with its offset while recording, and play posts
 * every recorded note on the main handler at that offset. Subclasses override onKey or preset
 * recording.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Button
import android.widget.LinearLayout.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.base.MyApp
import com.dallatix.xiaoqiuluantan.databinding.ActivityPianoBinding
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager

/** Piano keys; record captures the notes played with their times, play replays them so. */
open class RecordPlayingActivity : AppCompatActivity() {
    lateinit var binding: ActivityPianoBinding

    /** Each note with its time in milliseconds from the start. */
    var recording = emptyList<Pair<String, Long>>()
    /**
     * uptimeMillis when recording began, or -1 when not recording.
     */
    private var recordStart = -1L
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPianoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        for (note in SoundPlayManager.KEYS) {
            val key = Button(this)
            key.text = note
            key.setOnClickListener { onKey(note) }
            binding.keys.addView(key, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        binding.record.setOnClickListener {
            recordStart = if (recordStart < 0) SystemClock.uptimeMillis() else -1
            // Starting a recording drops the previous one; stopping keeps it for play.
            if (recordStart >= 0) recording = emptyList()
            binding.record.setText(if (recordStart < 0) R.string.record else R.string.stop)
        }
        binding.play.setOnClickListener {
            // Drops pending notes, so a second press restarts playback instead of overlapping the
            // first.
            handler.removeCallbacksAndMessages(null)
            for ((note, time) in recording) handler.postDelayed({
                MyApp.mSoundPlayManager.play(note)
                binding.tvNote.text = note
            }, time)
        }
    }

    open fun onKey(note: String) {
        MyApp.mSoundPlayManager.play(note)
        // The offset runs from pressing record: with E4 pressed right away and G4 300 ms later,
        // the offsets are 0 and 300.
        if (recordStart >= 0) recording = recording + (note to SystemClock.uptimeMillis() - recordStart)
    }

    override fun onDestroy() {
        // Without this, pending notes would play and write to this activity's views after it is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
