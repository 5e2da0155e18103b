package com.lorlenor.edll.ui.tabcenterleft

import androidx.lifecycle.ViewModel
import com.github.barteksc.pdfviewer.PDFView

/** A score: its name and the path of its PDF in the app's assets. */
class Qupu(val name: String, val path: String)

class CenterLeftViewModel : ViewModel() {
    fun getPianoQupuList() = listOf(Qupu("小星星", "twinkle.pdf"), Qupu("欢乐颂", "ode_to_joy.pdf"))

    fun lodPdf(pdfView: PDFView, path: String) {
        val listener = LodPdfListener(pdfView)
        // path is an asset name such as "twinkle.pdf". Errors go to LodPdfErrorListener, which is
        // given the load listener.
        pdfView.fromAsset(path).onLoad(listener).onError(LodPdfErrorListener(listener)).load()
    }
}
