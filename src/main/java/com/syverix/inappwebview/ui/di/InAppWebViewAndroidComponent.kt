/*
 * Builds a WebViewURLOpener from the caller's URL validator and FragmentManager, creating a new
 * opener on every call.
 */
package com.syverix.inappwebview.ui.di

import androidx.fragment.app.FragmentManager
import com.syverix.inappwebview.ui.util.WebViewURLOpener
import com.syverix.inappwebview.ui.util.WebViewUrlValidator

abstract class InAppWebViewAndroidComponent {
    internal fun webViewHandler(
        validator: WebViewUrlValidator,
        fragmentManager: FragmentManager
    ) = WebViewURLOpener(validator, fragmentManager)
}
