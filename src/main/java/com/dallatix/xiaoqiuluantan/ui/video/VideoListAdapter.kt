package com.dallatix.xiaoqiuluantan.ui.video

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.WebActivity
import com.dallatix.xiaoqiuluantan.databinding.ItemQupuBinding
import com.lorlenor.xiuzcommonlibrary.bean.VideoClassData.DataBean.SearchListsBean
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The videos' titles; a tap opens the video's page. Covers load only when enabled. */
class VideoListAdapter(private val activity: Activity, model: WeakReference<MainViewModel>) :
    RecyclerView.Adapter<VideoListAdapter.ViewHolder>() {
    private var videos = emptyList<SearchListsBean>()
    private var thumbLoader: ExecutorService? = null
    private var enableLoadThumb = false

    fun updateList(list: List<SearchListsBean>) {
        videos = list
        notifyDataSetChanged()
    }

    fun setEnableLoadThumb(enabled: Boolean) {
        enableLoadThumb = enabled
    }

    fun release() {
        thumbLoader?.shutdownNow()
        thumbLoader = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemQupuBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = videos[position]
        val title = holder.item.tvQupuName
        title.text = video.title
        title.setOnClickListener { WebActivity.showDoc(activity, video.url) }
        if (enableLoadThumb) (thumbLoader ?: Executors.newSingleThreadExecutor().also { thumbLoader = it }).execute {
            val cover = URL(video.cover).openStream().use { Drawable.createFromStream(it, null) }
            activity.runOnUiThread { title.setCompoundDrawablesWithIntrinsicBounds(null, cover, null, null) }
        }
    }

    override fun getItemCount() = videos.size

    class ViewHolder(val item: ItemQupuBinding) : RecyclerView.ViewHolder(item.root)
}
