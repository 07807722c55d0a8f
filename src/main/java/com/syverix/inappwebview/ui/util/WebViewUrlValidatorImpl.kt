package com.syverix.inappwebview.ui.util

import com.syverix.inappwebview.domain.usecase.ValidateUriUseCase

/**
 * Реализация [WebViewUrlValidator]. Делегирует в
 * [ValidateUriUseCase]; любое исключение при проверке даёт `false`.
 */
class WebViewUrlValidatorImpl (
    private val validateUriUseCase: ValidateUriUseCase,
) : WebViewUrlValidator {

    override fun isUrlValid(url: String): Boolean =
        try {
            validateUriUseCase.invoke(url)
        } catch (e: Exception) {
            // A throwing check is treated as an invalid URL, so callers never see the exception.
            false
        }
}
