package com.dallatix.xiaoqiuluantan.ui.JianFragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dallatix.xiaoqiuluantan.databinding.ActivityPu1Binding
import com.gs.pianokeyboardlibrary.Constant

class TabPlayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPu1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { onBackPressed() }
        binding.rclVideoList.adapter = HotTanchangAdapter(this, Constant.QUPU_NAME.size, 0)
    }
}
