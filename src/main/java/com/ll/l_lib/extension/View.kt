/*
 * Sets a view to VISIBLE, so it is drawn and takes layout space.
 */
package com.ll.l_lib.extension

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}
