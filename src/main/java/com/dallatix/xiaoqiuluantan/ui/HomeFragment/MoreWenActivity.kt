/*
 * Lists the articles of artList; a tap at a position opens artList[position].url in WebActivity,
 * which holds only while the adapter shows artList in that same order.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import com.dallatix.xiaoqiuluantan.WebActivity
import com.dallatix.xiaoqiuluantan.databinding.ActivityPu1Binding
import com.dallatix.xiaoqiuluantan.entity.artList
import com.ll.l_lib.base.BaseActivity

class MoreWenActivity : BaseActivity<ActivityPu1Binding>() {
    override fun initView() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.rclVideoList.adapter = ArticleAdapter().apply {
            setList(artList)
            setOnItemClickListener { _, _, position -> WebActivity.showDoc(this@MoreWenActivity, artList[position].url) }
        }
    }
}
