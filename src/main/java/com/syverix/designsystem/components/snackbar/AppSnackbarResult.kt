/*
 * Three sealed outcomes that a suspended show() call can finish with.
 */
package com.syverix.designsystem.components.snackbar

sealed class AppSnackbarResult {
    data object ActionPerformed : AppSnackbarResult()
    data object Dismissed : AppSnackbarResult()
    data object Closed : AppSnackbarResult()
}
