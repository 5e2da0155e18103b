/*
 * Gson targets for the video server's JSON, whose keys must match these field names, search_lists
 * included.
 */
package com.lorlenor.xiuzcommonlibrary.bean

/** The video server's answer. */
class VideoClassData(val data: DataBean) {
    class DataBean(val total: Int, val search_lists: List<SearchListsBean>) {
        class SearchListsBean(val title: String, val url: String, val cover: String?)
    }
}
