/*
 * Holds a Retrofit client for the video server; loadVideoDetails enqueues a GET videos?pid=
 * request and hands the Gson-parsed VideoClassData, or the failure, to the caller's Callback on
 * the main looper.
 */
package com.dallatix.xiaoqiuluantan.ui.video

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dallatix.xiaoqiuluantan.R
import com.lorlenor.xiuzcommonlibrary.bean.VideoClassData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class MainViewModel(application: Application) : AndroidViewModel(application) {
    val videoClassDataType1 = MutableLiveData<List<VideoClassData.DataBean.SearchListsBean>>()

    /**
     * Retrofit rejects a video_server base URL that does not end in "/".
     */
    private val api = Retrofit.Builder()
        .baseUrl(application.getString(R.string.video_server))
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(Handler(Looper.getMainLooper())::post)
        .build()
        .create(VideoApi::class.java)

    /** Asks the video server for the list of pid; callback runs on the main thread. */
    fun loadVideoDetails(pid: String, callback: Callback<VideoClassData>) {
        // Each request gets a new Call; an HTTP error status still arrives in onResponse, while
        // network and parse errors arrive in onFailure.
        api.videos(pid).enqueue(callback)
    }

    interface VideoApi {
        @GET("videos")
        fun videos(@Query("pid") pid: String): Call<VideoClassData>
    }
}
