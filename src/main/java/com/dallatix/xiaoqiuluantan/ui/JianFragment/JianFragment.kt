/*
 * Shows a menu fragment with three image buttons that lead to other screens. Two of them are gated
 * behind a rewarded video ad. Tapping img1 or img3 loads a reward ad and opens
 * RecordPlayingActivity or GameActivity once the ad closes or fails to load, while img2 opens
 * TabPlayActivity directly. initView also loads an interstitial ad keyed by TAG and a banner under
 * a fixed name. onDestroy releases both using the same keys, so those strings must stay in step.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment

import android.content.Intent
import com.ll.l_lib.base.BaseFragment
import com.dallatix.xiaoqiuluantan.databinding.FragmentJianBinding
import com.viterbi.basecore.ad.AdShowUtils

class JianFragment : BaseFragment<FragmentJianBinding>() {

    /**
     * Passed to getInterstitialAdKey when loading and to destoryInterstitalAd when destroying, so
     * both calls refer to the same interstitial.
     */
    val TAG = "JianFragment"
    override fun initView() {
        binding.img1.setOnClickListener {
            // activity is null while the fragment is not attached, and then the tap is ignored and
            // no ad is requested.
            activity?.let { it1 ->
                AdShowUtils.getInstance().loadRewardVideoAd(
                    it1,
                    object : AdShowUtils.RewardAdInteractionListener {
                        override fun onAdShow() {
                        }

                        override fun onAdVideoBarClick() {
                        }

                        // Navigation still happens when the ad cannot load, so a load failure does
                        // not keep the user off the recording screen.
                        override fun onAdLoadError() {
                            startActivity(Intent(context, RecordPlayingActivity::class.java))
                        }

                        // The screen opens on close whatever the reward result was, because
                        // onRewardVerify does nothing with its arguments.
                        override fun onAdClose() {
                            startActivity(Intent(context, RecordPlayingActivity::class.java))

                        }

                        override fun onVideoComplete() {
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            code: Int,
                            msg: String?
                        ) {
                        }

                        override fun onSkippedVideo() {
                        }

                    })
            }
        }
        binding.img2.setOnClickListener {

            activity?.let {
                startActivity(Intent(context, TabPlayActivity::class.java))
            }
        }
        // Same ad-then-navigate flow as img1, except that both the error and close paths end in
        // GameActivity.
        binding.img3.setOnClickListener {
            activity?.let { it1 ->
                AdShowUtils.getInstance().loadRewardVideoAd(
                    it1,
                    object : AdShowUtils.RewardAdInteractionListener {
                        override fun onAdShow() {
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdLoadError() {
                            startActivity(Intent(context, GameActivity::class.java))
                        }

                        override fun onAdClose() {
                            startActivity(Intent(context, GameActivity::class.java))

                        }

                        override fun onVideoComplete() {
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            code: Int,
                            msg: String?
                        ) {
                        }

                        override fun onSkippedVideo() {
                        }

                    })
            }
        }
        AdShowUtils.getInstance().loadInterstitialAD(activity,AdShowUtils.getInstance().getInterstitialAdKey(TAG))
        // The name "JianFragmentBanner" must match the one passed to destroyBanner in onDestroy,
        // or the banner is looked up under a different key.
        AdShowUtils.getInstance().loadBannerAd(activity,"JianFragmentBanner",binding.layoutAd)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdShowUtils.getInstance().destroyBanner("JianFragmentBanner")
        AdShowUtils.getInstance().destoryInterstitalAd(TAG)
    }
}
