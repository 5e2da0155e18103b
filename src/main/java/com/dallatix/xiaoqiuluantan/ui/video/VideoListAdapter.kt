/*
 * Binds video search results to rows. convert sets the title and, while enableLoadThumb is on,
 * queues the cover download on a lazily made single-thread executor that posts the picture back to
 * the UI thread. release shuts that executor down, and a later bind with loading on makes a new
 * one.
 */
package com.dallatix.xiaoqiuluantan.ui.video

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.WebActivity
import com.lorlenor.xiuzcommonlibrary.bean.VideoClassData.DataBean.SearchListsBean
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The videos' titles; a tap opens the video's page. Covers load only when enabled. */
class VideoListAdapter(private val activity: Activity, model: WeakReference<MainViewModel>) :
    BaseQuickAdapter<SearchListsBean, BaseViewHolder>(R.layout.item_qupu) {
    /**
     * Shared by all rows, so covers download one at a time, in bind order.
     */
    private var thumbLoader: ExecutorService? = null
    var enableLoadThumb = false

    init {
        setOnItemClickListener { _, _, position -> WebActivity.showDoc(activity, data[position].url) }
    }

    fun updateList(list: List<SearchListsBean>) = setList(list)

    fun release() {
        thumbLoader?.shutdownNow()
        thumbLoader = null
    }

    override fun convert(holder: BaseViewHolder, item: SearchListsBean) {
        // setText returns the holder, so this fetches the same TextView that the cover is later
        // put on.
        val title = holder.setText(R.id.tv_qupu_name, item.title).getView<TextView>(R.id.tv_qupu_name)
        if (enableLoadThumb) (thumbLoader ?: Executors.newSingleThreadExecutor().also { thumbLoader = it }).execute {
            val cover = URL(item.cover).openStream().use { Drawable.createFromStream(it, null) }
            activity.runOnUiThread { title.setCompoundDrawablesWithIntrinsicBounds(null, cover, null, null) }
        }
    }
}
