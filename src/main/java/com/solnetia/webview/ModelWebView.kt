/*
 * Hosts a model's web page with JavaScript and DOM storage turned on. It reports two outcomes
 * through callbacks that the owner sets: the page finished loading, or a load error, which is
 * wrapped as SolnetiaRequestModelException. The callbacks are plain fields, so replacing one or
 * setting it to null through a setter applies from the next event on.
 */
package com.solnetia.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solnetia.common.util.exception.SolnetiaException
import com.solnetia.common.util.exception.SolnetiaRequestModelException

/**
 * The web player a model is shown in; reports when the model's page has loaded or failed.
 */
@SuppressLint("SetJavaScriptEnabled")
internal class ModelWebView(context: Context) : WebView(context) {
    /**
     * Both callbacks start as null, and any event that arrives before one is set is dropped.
     */
    private var onModelReady: (() -> Unit)? = null
    private var onLoadingFailed: ((SolnetiaException) -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                onModelReady?.invoke()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // A null request counts as the main frame, so only errors known to come from
                // subresources are ignored.
                if (request?.isForMainFrame != false) onLoadingFailed?.invoke(SolnetiaRequestModelException())
            }
        }
    }

    fun setOnModelReady(callback: (() -> Unit)?) {
        onModelReady = callback
    }

    fun setOnLoadingFailed(callback: ((SolnetiaException) -> Unit)?) {
        onLoadingFailed = callback
    }
}
