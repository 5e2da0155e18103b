// Stand-in for JPTabBar's annotations (not served here): they mark the activity's fields that
// JPTabBar builds its tabs from.
package com.jpeng.jptabbar.anno

@Target(AnnotationTarget.FIELD)
annotation class Titles

@Target(AnnotationTarget.FIELD)
annotation class SeleIcons

@Target(AnnotationTarget.FIELD)
annotation class NorIcons
