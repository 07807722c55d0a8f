/*
 * Entry point for a host screen: it opens a URL through a validating opener and can find the
 * resulting dialog again by its fragment tag. Both components are created lazily, once per
 * instance, and every call reuses the FragmentManager given at construction.
 */
package com.syverix.inappwebview.ui.platform

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syverix.inappwebview.ui.di.InAppWebViewAndroidComponent
import com.syverix.inappwebview.ui.di.InAppWebViewComponent
import com.syverix.inappwebview.ui.di.create
import com.syverix.inappwebview.ui.screen.InAppWebViewDialog

class InAppWebView(private val fragmentManager: FragmentManager) {
    val androidComponent by lazy {
        InAppWebViewAndroidComponent::class.create()
    }
    val commonComponent by lazy {
        InAppWebViewComponent::class.create()
    }

    fun open(url: String, onValidationFail: () -> Unit) {
        // A new opener is built on each call, with a validator freshly read from the component,
        // and the url and failure callback are handed to it.
        androidComponent.webViewHandler(
            validator = commonComponent.validator,
            fragmentManager = fragmentManager,
        ).validateAndOpen(url = url, onValidationFail = onValidationFail)
    }

    fun getDialog(): DialogFragment? {
        // Returns null when no fragment has this tag, or when the tagged fragment is not an
        // InAppWebViewDialog.
        return fragmentManager.findFragmentByTag("InAppWebViewDialogTag").let {
            if (it is InAppWebViewDialog) {
                it
            } else {
                null
            }
        }
    }
}
