// Stand-in for the old ImmersionBar 2 (com.gyf.barlibrary), which no registry here serves: it
// hands on to the served ImmersionBar 3 (package com.gyf.immersionbar).
package com.gyf.barlibrary

import android.app.Activity

class ImmersionBar private constructor(private val activity: Activity) {
    fun init() = com.gyf.immersionbar.ImmersionBar.with(activity).init()

    fun destroy() {} // ImmersionBar 3 cleans up by itself.

    companion object {
        @JvmStatic
        fun with(activity: Activity) = ImmersionBar(activity)
    }
}
