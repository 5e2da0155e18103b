/*
 * Shows a short load-failure toast whenever the PDF viewer reports an error, using the context of
 * the owner's owner.
 */
package com.lorlenor.edll.ui.tabcenterleft

import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.lorlenor.xiuzcommonlibrary.utils.ToastUtil
import com.vbbwwzgq.tanqiuxtc.R

class LodPdfErrorListener(private val owner: LodPdfListener):OnErrorListener {

    override fun onError(t: Throwable) {
        ToastUtil.showToastShort(owner.owner.context,owner.owner.context.getString(R.string.load_fail))
    }
}
