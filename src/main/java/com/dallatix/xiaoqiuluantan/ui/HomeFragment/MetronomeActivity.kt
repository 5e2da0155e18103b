/*
 * Runs a metronome: tick reposts itself on the main looper once per beat, and beat doubles as the
 * running flag, 0 meaning stopped.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.databinding.ActivityMetronomeBinding
import com.ll.l_lib.base.BaseActivity

/** Start/stop; while on, a tick sounds and the beat number (1 to 4) shows at the chosen tempo. */
class MetronomeActivity : BaseActivity<ActivityMetronomeBinding>() {
    private val handler = Handler(Looper.getMainLooper())
    private val tone = ToneGenerator(AudioManager.STREAM_MUSIC, 80)
    private var beat = 0

    private val tick = object : Runnable {
        override fun run() {
            beat = beat % 4 + 1
            binding.tvBeat.text = beat.toString()
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 50)
            // The delay is read on each tick, so a tempo change applies from the next beat: 120
            // bpm gives 60000 / 120 = 500 ms.
            handler.postDelayed(this, 60_000L / binding.tempo.value)
        }
    }

    override fun initView() {
        binding.tempo.minValue = 40
        binding.tempo.maxValue = 240
        binding.tempo.value = 100
        binding.start.setOnClickListener {
            // beat is read after the toggle to choose the label: it is 1 after the first tick and
            // 0 after stop.
            if (beat == 0) tick.run() else stop()
            binding.start.setText(if (beat == 0) R.string.start else R.string.stop)
        }
    }

    private fun stop() {
        handler.removeCallbacks(tick)
        beat = 0
    }

    override fun onDestroy() {
        // Removes the pending tick before the tone is released, so no tick uses it afterwards.
        stop()
        tone.release()
        super.onDestroy()
    }
}
