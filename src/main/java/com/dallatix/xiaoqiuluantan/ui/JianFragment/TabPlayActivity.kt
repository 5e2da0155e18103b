/*
 * Shows the song list, handing HotTanchangAdapter this activity, the number of Constant.QUPU_NAME
 * songs and 0; back goes back.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment

import com.dallatix.xiaoqiuluantan.databinding.ActivityPu1Binding
import com.gs.pianokeyboardlibrary.Constant
import com.ll.l_lib.base.BaseActivity

class TabPlayActivity : BaseActivity<ActivityPu1Binding>() {
    override fun initView() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.rclVideoList.adapter = HotTanchangAdapter(this, Constant.QUPU_NAME.size, 0)
    }
}
