/*
 * PDFView load-complete listener that only logs the page count and keeps the view as owner.
 */
package com.lorlenor.edll.ui.tabcenterleft

import android.util.Log
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

class LodPdfListener(val owner: PDFView) : OnLoadCompleteListener {
    override fun loadComplete(nbPages: Int) {
        Log.d("LodPdfListener", "loaded $nbPages pages")
    }
}
