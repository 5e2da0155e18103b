// Stand-in for LitePal (not served here): the app only initializes it, so it keeps the context.
package org.litepal

import android.content.Context

object LitePal {
    private var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
