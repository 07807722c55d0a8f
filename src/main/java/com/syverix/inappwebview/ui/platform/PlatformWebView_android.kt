/*
 * Hosts one remembered Android WebView in Compose, loads a URL and lets only links the validator
 * accepts navigate in place. The WebView clients send progress and titles to the optional
 * WebViewState, and call onError when the main frame fails or a page does not finish within 30
 * seconds. On disposal the state is unbound, pending timeouts are dropped and the view is
 * destroyed.
 */
package com.syverix.inappwebview.ui.platform

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.syverix.inappwebview.ui.screen.WebViewState
import com.syverix.inappwebview.ui.util.WebViewUrlValidator

@Composable
fun PlatformWebView(
    url: String,
    state: WebViewState?,
    validator: WebViewUrlValidator,
    onExternalLinkBlocked: () -> Unit,
    onError: () -> Unit,
    onClose: () -> Unit,
    paddingValues: PaddingValues
) {
    val context = LocalContext.current
    // The clients and the timeout task below are created only once, so they read these holders to
    // reach the newest callbacks passed in on recomposition.
    val currentOnError by rememberUpdatedState(onError)
    val currentOnExternalLinkBlocked by rememberUpdatedState(onExternalLinkBlocked)

    // Remembered so that recomposition and the factory keep reusing one WebView instead of
    // building a new page.
    val webView = remember {
        WebView(context)
    }

    val mainHandler = remember{ Handler(Looper.getMainLooper()) }
    // Runs only if a page started and then neither finished nor failed within the delay; it stops
    // the load and reports an error.
    val timeoutRunnable = remember {
        Runnable {
            webView.stopLoading()
            currentOnError()
        }
    }

    // Keyed on Unit, so binding happens once on entering composition and gives the state
    // back-navigation lambdas over this WebView.
    DisposableEffect(Unit) {
        state?.bind(
            canGoBack = { webView.canGoBack() },
            goBack = { webView.goBack() }
        )
        onDispose {
            state?.unbind()
            // Clears every pending timeout so the runnable cannot touch the WebView after it is
            // destroyed.
            mainHandler.removeCallbacksAndMessages(null)
            webView.destroy()
        }
    }

    // Prevent new instance from jumping to WebView on parent recomposition causes
    val factory: (Context) -> WebView = {
        webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.safeBrowsingEnabled = true
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Converts the 0 to 100 percentage into a fraction; for example, 45 becomes
                    // 0.45.
                    state?.onProgressChanged(newProgress / 100f)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    title?.let {
                        state?.onTitleChanged(it)
                    }
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Removing the task first keeps a single timeout armed. A redirect that starts
                    // a new page restarts the 30 second window instead of stacking another task.
                    mainHandler.removeCallbacks(timeoutRunnable)
                    mainHandler.postDelayed(timeoutRunnable, 30_000)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    mainHandler.removeCallbacks(timeoutRunnable)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val link = request?.url?.toString()
                    // A request without a URL is cancelled and the caller is not notified.
                    link ?: return true

                    // Returning false lets the WebView follow the link. A rejected link is
                    // cancelled and reported through the blocked callback.
                    return if (validator.isUrlValid(link)) false
                    else {
                        currentOnExternalLinkBlocked()
                        true
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Failures of subresources are ignored; only a failed main page stops the load
                    // and triggers the error callback.
                    if (request?.isForMainFrame == true) {
                        mainHandler.removeCallbacks(timeoutRunnable)
                        view?.stopLoading()
                        currentOnError()
                    }
                }
            }

            // The first page load starts here, which arms the timeout through onPageStarted.
            loadUrl(url)
        }
    }

    val composeModifier = Modifier
        .padding(paddingValues = paddingValues)
        .fillMaxSize()

    AndroidView(
        modifier = composeModifier,
        factory = factory
    )
}
