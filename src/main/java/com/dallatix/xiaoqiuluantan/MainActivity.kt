/*
 * Hosts the app's four main screens as pages of a view pager that is driven by a bottom tab bar,
 * plus a button that opens the metronome screen. The tab bar library reads its titles and its
 * selected and normal icons from the three annotated arrays. Entry i of each array belongs to the
 * fragment at index i, so all four arrays must stay the same length and in the same order. The
 * status bar is set up in onCreate and torn down in onDestroy.
 */
package com.dallatix.xiaoqiuluantan

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gyf.barlibrary.ImmersionBar
import com.jpeng.jptabbar.JPTabBar
import com.jpeng.jptabbar.anno.NorIcons
import com.jpeng.jptabbar.anno.SeleIcons
import com.jpeng.jptabbar.anno.Titles
import com.dallatix.xiaoqiuluantan.adapter.ViewpagerAdapter
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.HomeFragment
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.MetronomeActivity
import com.dallatix.xiaoqiuluantan.ui.JianFragment.JianFragment
import com.dallatix.xiaoqiuluantan.ui.JiqiaoFragment.JiqiaoFragment
import com.dallatix.xiaoqiuluantan.ui.MineFragment.MineFragment
import com.dallatix.xiaoqiuluantan.ui.video.MainViewModel
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {
   private lateinit var mViewModel: MainViewModel

    // The order here fixes each page's index, so it must match the titles and icons below.
    private val fragments = arrayOf<Fragment>(JianFragment(),JiqiaoFragment(),HomeFragment(),MineFragment())
    // Index-aligned with fragments, mSeleIcons and mNormalIcons.
    @Titles
    private val mTitles = arrayOf("白键盘", "曲谱", "教程","我的")

    @SeleIcons
    private val mSeleIcons = intArrayOf(R.mipmap.aa_tab_ic_heibaijian_sel,R.mipmap.aa_ic_tab_sel_tongguanmiji,R.mipmap.aa_ic_tab_sel_home,R.mipmap.tab_ic_sel_mine)
    @NorIcons
    private val mNormalIcons = intArrayOf(R.mipmap.aa_tab_ic_heibaijian_nor,R.mipmap.aa_ic_tab_nor_tongguanmiji,R.mipmap.aa_ic_tab_nor_home,R.mipmap.tab_ic_nor_mine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the destroy call in onDestroy, which releases what this sets up for the
        // activity.
        ImmersionBar.with(this).init()
        setContentView(R.layout.activity_main)
        findViewById<ImageView>(R.id.jiepai).setOnClickListener {
            startActivity(Intent(this,MetronomeActivity::class.java))
        }

        // Linking the tab bar to the pager makes a tab click change the page and a swipe change
        // the selected tab.
        findViewById<JPTabBar>(R.id.tabbar).setContainer(viewpager)
        viewpager.adapter = ViewpagerAdapter(supportFragmentManager, fragments)
        // With four pages, a limit of 4 is at least the 3 other pages, so every fragment stays
        // alive once created and is not rebuilt on tab switches.
        viewpager.offscreenPageLimit = 4

        // Scoped to this activity, so the same instance survives configuration changes.
        mViewModel = ViewModelProvider(this).get(MainViewModel::class.java)


    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

}
