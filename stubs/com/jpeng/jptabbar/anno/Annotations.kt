// Stand-in for JPTabBar's annotations (not served here): they mark the activity's fields that
// JPTabBar builds its tabs from.
package com.jpeng.jptabbar.anno

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Titles

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SeleIcons

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class NorIcons
