package com.syverix.designsystem.components.snackbar

/**
 * Status snackbars are announced politely, Alert ones interrupt (live region mode).
 */
enum class AppSnackbarRole {
    Status,
    Alert,
}
