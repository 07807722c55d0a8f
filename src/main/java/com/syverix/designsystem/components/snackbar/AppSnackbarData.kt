package com.syverix.designsystem.components.snackbar

/**
 * Anatomy: container, message, action, close affordance.
 */
public data class AppSnackbarData(
    val message: String,
    val actionLabel: String? = null,
    val showClose: Boolean = false,
    val duration: AppSnackbarDuration = AppSnackbarDuration.Short,
    val role: AppSnackbarRole = AppSnackbarRole.Status,
)
