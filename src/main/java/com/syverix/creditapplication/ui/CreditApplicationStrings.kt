package com.syverix.creditapplication.ui

/**
 * Loading-error screen + catch-all fallback strings.
 */
data class CreditApplicationStrings(
    val loadingErrorTitle: String,
    val loadingErrorDescription: String,
    val loadingErrorRetryButton: String,
    val fallbackErrorTitle: String,
    val fallbackErrorSubtitle: String,
    val fallbackCloseButton: String,
)
