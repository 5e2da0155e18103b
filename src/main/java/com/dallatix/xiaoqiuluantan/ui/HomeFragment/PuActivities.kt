/*
 * Variants of Pu1Activity: Pu2 to Pu4 only fix the pid they return, while KeActivity reads its pid
 * from the "pid" extra.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.os.Bundle
import android.widget.TextView
import com.dallatix.xiaoqiuluantan.R

/** A course: its name ("vid") above the video list of its "pid". */
class KeActivity : Pu1Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the layout holding R.id.title is already set.
        findViewById<TextView>(R.id.title).text = intent.getStringExtra("vid")
    }

    override fun pid() = intent.getStringExtra("pid") ?: ""
}

class Pu2Activity : Pu1Activity() {
    override fun pid() = "lesson_fingering"
}

class Pu3Activity : Pu1Activity() {
    override fun pid() = "lesson_theory"
}

class Pu4Activity : Pu1Activity() {
    override fun pid() = "lesson_classics"
}
