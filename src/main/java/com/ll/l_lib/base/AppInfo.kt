package com.ll.l_lib.base

/** What the app says about itself; the Application fills it in at start. */
object AppInfo {
    var appName = ""
    var appCompany = ""
    var icon = 0
}
