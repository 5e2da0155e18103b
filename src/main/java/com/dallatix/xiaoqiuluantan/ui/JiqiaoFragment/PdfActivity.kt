/*
 * Displays one score as a PDF. It reads the name and path extras set by the score list, shows the
 * name as the title, and passes the PDF view and path to the view model's lodPdf. It also loads an
 * interstitial and a banner ad, releasing both in onDestroy under the same keys.
 */
package com.dallatix.xiaoqiuluantan.ui.JiqiaoFragment

import com.ll.l_lib.base.BaseActivity
import com.ll.l_lib.extension.show
import com.lorlenor.edll.ui.tabcenterleft.CenterLeftViewModel
import com.dallatix.xiaoqiuluantan.databinding.ActivityPdfBinding
import com.viterbi.basecore.ad.AdShowUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class PdfActivity : BaseActivity<ActivityPdfBinding>() {
    val TAG = "PdfActivity"
    private val model: CenterLeftViewModel by viewModel()
    override fun initView() {
        val bundle = intent.extras
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // If the name extra is missing, toString on null yields the text "null", which is then
        // shown as the title.
        binding.gename.text = bundle?.get("name").toString()
        val pdfView = binding.pdfView

        pdfView.show()
        // As with the title, a missing path reaches lodPdf as the string "null" rather than as
        // null.
        model.lodPdf(pdfView, bundle?.get("path").toString())

        AdShowUtils.getInstance().loadInterstitialAD(this,AdShowUtils.getInstance().getInterstitialAdKey(TAG))
        AdShowUtils.getInstance()
            .loadBannerAd(this,"PdfActivityBanner",binding.layoutAd)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdShowUtils.getInstance().destroyBanner("PdfActivityBanner")
        AdShowUtils.getInstance().destoryInterstitalAd(TAG)
    }
}
