/*
 * Shows a short toast; call it from a thread with a Looper, normally the main one.
 */
package com.lorlenor.xiuzcommonlibrary.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun showToastShort(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
