/*
 * Home tab: four tutorial tiles open Pu1 to Pu4, "more" links open the tab-play and article
 * screens, and three lists show hot items, articles and videos. The article and video lists are
 * filled from the static artList and videoListHome lists. Their click handlers index those same
 * lists by adapter position, so each adapter's items must stay identical to its source list. A
 * video opens only after a rewarded ad closes or fails to load. A banner ad is loaded under a
 * fixed key and destroyed under that same key in onDestroy.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallatix.xiaoqiuluantan.WebActivity
import com.dallatix.xiaoqiuluantan.entity.artList
import com.dallatix.xiaoqiuluantan.entity.videoListHome
import com.dallatix.xiaoqiuluantan.ui.JianFragment.HotTanchangAdapter
import com.dallatix.xiaoqiuluantan.ui.JianFragment.TabPlayActivity
import com.ll.l_lib.base.BaseFragment
import com.dallatix.xiaoqiuluantan.databinding.FragmentHomeBinding
import com.viterbi.basecore.ad.AdShowUtils

class HomeFragment : BaseFragment<FragmentHomeBinding>() {


    override fun initView() {

        binding.jiaoxue1.setOnClickListener {
            startActivity(Intent(context,Pu1Activity::class.java))
        }
        binding.jiaoxue2.setOnClickListener {
            startActivity(Intent(context,Pu2Activity::class.java))
        }
        binding.jiaoxue3.setOnClickListener {
            startActivity(Intent(context,Pu3Activity::class.java))
        }
        binding.jiaoxue4.setOnClickListener {
            startActivity(Intent(context,Pu4Activity::class.java))
        }

        binding.rclHotTanchang.layoutManager = LinearLayoutManager(activity)
        binding.rclHotTanchang.adapter = HotTanchangAdapter(activity,3,-1)

        binding.morepu.setOnClickListener {
            startActivity(Intent(context,TabPlayActivity::class.java))
        }

        binding.morewen.setOnClickListener {
            startActivity(Intent(context,MoreWenActivity::class.java))
        }
        // Filled from artList because the click handler below looks up the URL as
        // artList[position].
        binding.wenRv.adapter = ArticleAdapter().apply {
            setList(artList)
        }
        binding.wenRv.run {
            (adapter as ArticleAdapter).setOnItemClickListener { adapter, view, position ->
                if (activity!=null){
                    WebActivity.showDoc(activity,artList[position].url)
                }

            }
        }
        binding.homeke.adapter = VideoAdapter().apply {
            setList(videoListHome)
        }
            binding.homeke.run {
                (adapter as VideoAdapter).setOnItemClickListener { adapter, view, position ->
                    AdShowUtils.getInstance().loadRewardVideoAd(
                        activity,
                        object : AdShowUtils.RewardAdInteractionListener {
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
                            override fun onAdShow() {

                            }
                            override fun onAdClose() {
                                toPlay(videoListHome[position].pid,videoListHome[position].name)
                            }
                            override fun onAdVideoBarClick() {

                            }
                            override fun onSkippedVideo() {

                            }
                            override fun onAdLoadError() {
                                toPlay(videoListHome[position].pid,videoListHome[position].name)
                            }
                        })


                }
            }


        // The key must match the one passed to destroyBanner in onDestroy.
        AdShowUtils.getInstance().loadBannerAd(activity,"HomeFragmentBanner",binding.layoutAd)
    }
    override fun onDestroy() {
        super.onDestroy()
        AdShowUtils.getInstance().destroyBanner("HomeFragmentBanner")
    }

    fun toPlay(pid:String?,name:String?){
        // pid goes into the "pid" extra and name into the "vid" extra, and either may be null.
        startActivity(Intent(context,KeActivity::class.java).putExtra("pid",pid).putExtra("vid",name))
    }

}
