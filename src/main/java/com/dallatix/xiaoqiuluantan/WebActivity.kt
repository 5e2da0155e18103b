/*
 * Shows one web page: showDoc starts this activity with the address as the "url" extra, and
 * onCreate loads that address into a WebView that fills the screen.
 */
package com.dallatix.xiaoqiuluantan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        web.webViewClient = WebViewClient()
        setContentView(web)
        // Without a "url" extra, onCreate returns here and leaves the WebView empty.
        web.loadUrl(intent.getStringExtra("url") ?: return)
    }

    companion object {
        @JvmStatic
        fun showDoc(activity: Activity?, url: String?) {
            activity?.startActivity(Intent(activity, WebActivity::class.java).putExtra("url", url))
        }
    }
}
