/*
 * Holds one shared composable lambda that renders snackbar data with AppSnackbar, passing its
 * action and dismiss callbacks through unchanged.
 */
package com.syverix.designsystem.components.snackbar

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAppSnackbarHostKt {
  // Default snackbar content: draws the data with the standard AppSnackbar
  private val snackbarContent: @Composable (AppSnackbarData, () -> Unit, () -> Unit) -> Unit =
      { data: AppSnackbarData, onAction: () -> Unit, onDismiss: () -> Unit ->
    AppSnackbar(data, onAction, onDismiss)
  }

  /**
   * Every call returns the same instance, created once with the object.
   */
  fun getSnackbarContent(): @Composable (AppSnackbarData, () -> Unit, () -> Unit) -> Unit
      = snackbarContent
}
