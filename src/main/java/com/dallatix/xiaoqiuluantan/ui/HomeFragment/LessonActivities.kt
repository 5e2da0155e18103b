package com.dallatix.xiaoqiuluantan.ui.HomeFragment

/** Pu1Activity's screen for the other lessons' video lists. */
class Pu2Activity : Pu1Activity() {
    override fun pid() = "lesson_fingering"
}

class Pu3Activity : Pu1Activity() {
    override fun pid() = "lesson_theory"
}

class Pu4Activity : Pu1Activity() {
    override fun pid() = "lesson_classics"
}
