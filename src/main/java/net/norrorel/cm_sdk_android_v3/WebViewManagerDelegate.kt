package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Receives what the consent page reports through WebViewManager.
 */
@Keep
interface WebViewManagerDelegate {
    /** Decides links the page opens; null lets the WebView load them. */
    val onClickLinkCallback: OnClickLinkCallback?

    fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any?>)

    /** The page asks to show the consent layer. */
    fun didReceiveOpenMessage()

    fun didReceiveError(error: String)
}

/**
 * Returns true when it has handled the link, so the WebView does not load it.
 */
@Keep
fun interface OnClickLinkCallback {
    fun onClickLink(url: String): Boolean
}
