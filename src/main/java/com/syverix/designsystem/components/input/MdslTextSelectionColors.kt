/*
 * Provides text-selection colours based on the theme accent to everything composed inside content.
 */
package com.syverix.designsystem.components.input

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.syverix.designsystem.theme.DsTheme

/** Цвет выделения текста в полях ввода — по `accent.primary`. */
@Composable
public fun MdslTextSelectionColors(content: @Composable () -> Unit) {
    val accent = DsTheme.colors.accent.primary
    // Keyed on accent, so the colours object is rebuilt only when the accent changes.
    val colors = remember(accent) {
        TextSelectionColors(
            handleColor = accent,
            backgroundColor = accent.copy(alpha = 0.30f),
        )
    }
    CompositionLocalProvider(LocalTextSelectionColors provides colors) {
        content()
    }
}
