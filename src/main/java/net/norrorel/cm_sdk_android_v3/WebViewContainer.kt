package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import java.lang.ref.WeakReference

/**
 * Holds the consent page's WebView inside the consent layer.
 */
@Keep
class WebViewContainer(private val webViewManager: WebViewManager) {

    /**
     * A new container filled by the manager's WebView, moved out of any earlier container.
     */
    fun createContainer(activity: Activity): ViewGroup = FrameLayout(activity).apply {
        webViewManager.createWebView(WeakReference(activity))?.let { webView ->
            (webView.parent as? ViewGroup)?.removeView(webView)
            addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
