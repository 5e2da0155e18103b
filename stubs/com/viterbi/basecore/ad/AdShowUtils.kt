// Stand-in for the ad SDK's helper. No ad service exists here: a reward ad request answers
// onAdLoadError() at once, so the screens go on; banners and interstitials show nothing.
package com.viterbi.basecore.ad

import android.app.Activity
import android.view.ViewGroup

class AdShowUtils private constructor() {
    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdLoadError()
        fun onAdClose()
        fun onVideoComplete()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, msg: String?)
        fun onSkippedVideo()
    }

    fun loadRewardVideoAd(activity: Activity?, listener: RewardAdInteractionListener) = listener.onAdLoadError()

    fun loadBannerAd(activity: Activity?, key: String, container: ViewGroup) {}

    fun destroyBanner(key: String) {}

    fun getInterstitialAdKey(tag: String) = tag

    fun loadInterstitialAD(activity: Activity?, key: String) {}

    fun destoryInterstitalAd(tag: String) {}

    companion object {
        private val instance = AdShowUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
