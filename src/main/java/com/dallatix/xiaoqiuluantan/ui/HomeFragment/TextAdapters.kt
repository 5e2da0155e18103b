/*
 * Two list adapters sharing the item_qupu row: as the library binds each row, convert writes an
 * Article's title or a Course's name into tv_qupu_name, and the screens using them set the data
 * and the tap handling.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.entity.Article
import com.dallatix.xiaoqiuluantan.entity.Course

class ArticleAdapter : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_qupu) {
    override fun convert(holder: BaseViewHolder, item: Article) {
        holder.setText(R.id.tv_qupu_name, item.title)
    }
}

class VideoAdapter : BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_qupu) {
    override fun convert(holder: BaseViewHolder, item: Course) {
        holder.setText(R.id.tv_qupu_name, item.name)
    }
}
