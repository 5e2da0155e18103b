package com.lorlenor.xiuzcommonlibrary.bean

/** The video server's answer for one pid. */
class VideoClassData(val data: DataBean) {
    class DataBean(val total: Int, val search_lists: List<SearchListsBean>) {
        /** One video: its title, its page and its cover image. */
        class SearchListsBean(val title: String, val url: String, val cover: String?)
    }
}
