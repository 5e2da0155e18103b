package com.dallatix.xiaoqiuluantan.entity

class Article(val title: String, val url: String)

/** A course: pid names its video list on the video server. */
class Course(val pid: String, val name: String)

/**
 * MoreWenActivity opens artList[position] from the same list it hands its adapter, so row order is
 * URL order.
 */
val artList = listOf(
    Article("钢琴 - 维基百科", "https://zh.wikipedia.org/wiki/%E9%92%A2%E7%90%B4"),
    Article("Piano - Wikipedia", "https://en.wikipedia.org/wiki/Piano"),
    Article("Piano pedagogy - Wikipedia", "https://en.wikipedia.org/wiki/Piano_pedagogy"),
)

val videoListHome = listOf(
    Course("course_basics", "零基础入门课"),
    Course("course_songs", "流行曲弹奏课"),
)
