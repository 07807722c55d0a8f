package com.syverix.designsystem.components.snackbar

/**
 * Snackbar layouts: text only, text with a short action beside it, or with a longer action below.
 */
enum class AppSnackbarConfiguration {
    TextOnly,
    TextAction,
    TextLongerAction,
}
