/*
 * Keeps one shared snackbar-host content lambda that renders each SnackbarData with the default
 * Material 3 Snackbar.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

object ComposableSingletonsPackageApplyViewModel {
  internal val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(data)
  }
}
