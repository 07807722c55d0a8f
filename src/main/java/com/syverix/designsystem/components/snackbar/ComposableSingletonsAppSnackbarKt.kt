/*
 * Keeps one composable lambda that draws the close icon, sized by
 * AppSnackbarDefaults.closeIconSize, with a Russian content description for screen readers.
 */
package com.syverix.designsystem.components.snackbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icClose

internal object ComposableSingletonsAppSnackbarKt {
  // Close icon shown on the snackbar
  private val closeIcon: @Composable () -> Unit = {
    Icon(imageVector = ArrowsAndActions24.icClose, contentDescription = "Закрыть",
        modifier = Modifier.size(AppSnackbarDefaults.closeIconSize))
  }

  /**
   * Every call returns the single instance built when the object initializes, so callers share the
   * same lambda.
   */
  fun getCloseIcon(): @Composable () -> Unit = closeIcon
}
