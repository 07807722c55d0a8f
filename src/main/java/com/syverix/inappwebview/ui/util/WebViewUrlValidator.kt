package com.syverix.inappwebview.ui.util

/**
 * Валидация web-URL перед открытием in-app WebView диалога.
 */
interface WebViewUrlValidator {

    /**
     * `true`, если [url] можно открыть; иначе `false`.
     */
    fun isUrlValid(url: String): Boolean
}
