/*
 * Draws a decorative pill-shaped drag bar, centered in a full-width strip with vertical padding
 * taken from the spacing tokens.
 */
package com.syverix.designsystem.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing

/**
 * Drag indicator shown at the top of a bottom sheet.
 *
 * Decorative (not clickable).
 */
@Composable
public fun SheetHandle(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and the box fills the width, so the bar stays centered
    // however wide the sheet is.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AppSpacing.Stack.sm),
        contentAlignment = Alignment.Center,
    ) {
        // Clipping happens before the background, so the color fills only the pill shape and not a
        // rectangle.
        Box(
            modifier = Modifier
                .width(HANDLE_WIDTH)
                .height(HANDLE_HEIGHT)
                .clip(AppRadius.pillShape)
                .background(DsTheme.colors.textAndIcon.secondary),
        )
    }
}

/**
 * Together these make a 36 by 4 dp bar.
 */
private val HANDLE_WIDTH = 36.dp
private val HANDLE_HEIGHT = 4.dp
