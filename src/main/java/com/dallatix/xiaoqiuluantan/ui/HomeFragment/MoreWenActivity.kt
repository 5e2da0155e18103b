package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dallatix.xiaoqiuluantan.WebActivity
import com.dallatix.xiaoqiuluantan.databinding.ActivityPu1Binding
import com.dallatix.xiaoqiuluantan.entity.artList

class MoreWenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPu1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { onBackPressed() }
        binding.rclVideoList.adapter = ArticleAdapter().apply {
            setList(artList)
            setOnItemClickListener { _, _, position -> WebActivity.showDoc(this@MoreWenActivity, artList[position].url) }
        }
    }
}
