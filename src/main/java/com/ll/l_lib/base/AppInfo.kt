/*
 * Process-wide mutable app details that MineFragment displays.
 */
package com.ll.l_lib.base

object AppInfo {
    var appName = ""
    var appCompany = ""
    var icon = 0
}
