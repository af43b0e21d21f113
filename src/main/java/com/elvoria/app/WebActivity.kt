/*
 * Shows one web page full screen. Load puts the URL in the intent under the URL key and starts
 * this activity, and onCreate reads that extra back and loads it into the layout's WebView.
 */
package com.elvoria.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val webView = findViewById<WebView>(R.id.webView)
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(URL) as String)
    }

    companion object {
        const val URL = "url"

        fun Load(context: Context, url: String) {
            val i = Intent(context, WebActivity::class.java)
            i.putExtra(URL, url)
            // NEW_TASK lets a non-activity context, such as the application, start this activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }
    }
}
