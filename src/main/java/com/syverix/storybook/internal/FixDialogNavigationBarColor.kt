package com.syverix.storybook.internal

import androidx.compose.runtime.Composable
import com.aldenex.insets.SetDialogNavigationBarColor

/**
 * Sets color of the navigation bar in edge-to-edge dialogs
 */
@Composable
internal fun FixDialogNavigationBarColor() {
    // Delegates entirely; this wrapper adds no behavior of its own.
    SetDialogNavigationBarColor()
}
