package com.syverix.inappwebview.ui.util

import androidx.fragment.app.FragmentManager
import com.syverix.inappwebview.ui.screen.InAppWebViewDialog

class WebViewURLOpener(
    private val validator: WebViewUrlValidator,
    private val fragmentManager: FragmentManager
) {
    /**
     * Валидирует [url] и при валидности открывает in-app-диалог [InAppWebViewDialog].
     *
     * При неудачной валидации вызывается [onValidationFail] без показа
     * WebView-диалога.
     */
    fun validateAndOpen(url: String, onValidationFail: () -> Unit) {
        // Nothing is shown unless validation passes. The failure callback runs instead.
        if (!validator.isUrlValid(url)) {
            onValidationFail()
            return
        }
        // Every dialog opened here uses the same fixed tag.
        InAppWebViewDialog.newInstance(url).show(fragmentManager, DIALOG_TAG)
    }

    companion object {
        private const val DIALOG_TAG = "InAppWebViewDialogTag"
    }
}
