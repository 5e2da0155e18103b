/*
 * Application base whose onCreate runs initNormal and then initThirdSdk, both empty hooks.
 */
package com.ll.l_lib.base

import android.app.Application

open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        initNormal()
        initThirdSdk()
    }

    open fun initNormal() {}

    open fun initThirdSdk() {}
}
