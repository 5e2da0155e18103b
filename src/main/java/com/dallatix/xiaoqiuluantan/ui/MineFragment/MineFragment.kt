/*
 * Shows the app's icon, name and company from AppInfo, read once in initView, so AppInfo must be
 * filled before this page's view is made.
 */
package com.dallatix.xiaoqiuluantan.ui.MineFragment

import com.dallatix.xiaoqiuluantan.databinding.FragmentMineBinding
import com.ll.l_lib.base.AppInfo
import com.ll.l_lib.base.BaseFragment

class MineFragment : BaseFragment<FragmentMineBinding>() {
    override fun initView() {
        binding.icon.setImageResource(AppInfo.icon)
        binding.appName.text = AppInfo.appName
        binding.company.text = AppInfo.appCompany
    }
}
