/*
 * Colors the navigation bar of the dialog window that hosts the current composable with the
 * theme's surface color, and picks light or dark bar icons from the system theme. After each
 * successful composition, the side effect walks up the view's parents to the first
 * DialogWindowProvider. If no parent is one, nothing changes.
 */
package com.aldenex.insets

import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun SetDialogNavigationBarColor() {
    val view = LocalView.current
    val surfaceColor = MaterialTheme.colorScheme.surface.toArgb()
    val isLightTheme = !isSystemInDarkTheme()

    SideEffect { applyNavigationBarColor(view, surfaceColor, isLightTheme) }
}

private fun applyNavigationBarColor(view: View, color: Int, isLightTheme: Boolean) {
    var parent = view.parent

    while (parent != null) {
        if (parent is DialogWindowProvider) {
            val window = parent.window
            window.navigationBarColor = color
            WindowInsetsControllerCompat(window, view).isAppearanceLightNavigationBars = isLightTheme

            break
        }

        parent = parent.parent
    }
}
