package com.syverix.inappwebview.ui.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds web view loading progress, title and error state, and back-navigation hooks.
 */
class WebViewState {
    /**
     * Navigation progress in `[0f, 1f]`.
     */
    var loadingProgress by mutableStateOf(0f)
        private set

    /**
     * Both ends are excluded, so 0f before a load and 1f after it count as idle, and so do 0.005f
     * or 0.995f.
     */
    val isLoading: Boolean
        get() = loadingProgress in 0.01f..0.99f

    /** Web title (HTML `<title>`); shown in toolbar. */
    var title by mutableStateOf("")
        private set

    /** `true` after a load error; cleared on retry. */
    var hasError by mutableStateOf(false)
        private set

    fun onProgressChanged(progress: Float) {
        // Out-of-range input is clamped: 1.2f becomes 1f, and -0.1f becomes 0f.
        loadingProgress = progress.coerceIn(0f, 1f)
    }

    fun onTitleChanged(newTitle: String) {
        title = newTitle
    }

    fun showError() {
        hasError = true
    }

    fun clearError() {
        hasError = false
    }

    private var canGoBackProvider: (() -> Boolean)? = null
    private var goBackAction: (() -> Unit)? = null

    /**
     * A second bind replaces the earlier callbacks.
     */
    fun bind(canGoBack: () -> Boolean, goBack: () -> Unit) {
        canGoBackProvider = canGoBack
        goBackAction = goBack
    }

    fun unbind() {
        canGoBackProvider = null
        goBackAction = null
    }

    /**
     * Handles system back: navigates back inside the web view when possible.
     *
     * @return `true` if the event was consumed (web went back); `false` otherwise.
     */
    fun handleBack(): Boolean {
        // While unbound this returns false, leaving the back event unconsumed.
        val canGoBack = canGoBackProvider?.invoke() ?: return false
        if (canGoBack) {
            goBackAction?.invoke()
            return true
        }
        return false
    }

}
