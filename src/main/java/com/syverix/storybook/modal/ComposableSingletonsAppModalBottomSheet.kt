/*
 * Holds a stored composable lambda that draws only ModalTopArrow.
 */
package com.syverix.storybook.modal

import androidx.compose.runtime.Composable

internal val appModalBottomSheetLambda: @Composable () -> Unit = {
      ModalTopArrow()
    }
