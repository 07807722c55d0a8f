package com.syverix.designsystem.components.snackbar

/**
 * How long the host shows a snackbar; Indefinite stays until dismissed.
 */
enum class AppSnackbarDuration {
    Short,
    Long,
    Indefinite,
}
