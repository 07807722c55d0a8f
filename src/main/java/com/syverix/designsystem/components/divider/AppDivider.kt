package com.syverix.designsystem.components.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme

/**
 * Divider line drawn with the theme's default border width and border color.
 *
 * @param modifier Applied to the line container.
 * @param orientation Horizontal draws a full-width line; vertical draws a full-height line.
 * @param leadingSpace Space before the line drawing region.
 * @param trailingSpace Space after the line drawing region.
 */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Horizontal,
    leadingSpace: Dp = 0.dp,
    trailingSpace: Dp = 0.dp,
) {
    // Thickness and color come only from the theme; no parameter overrides them.
    val thickness = DsTheme.spacing.borderWidth.default
    val color = DsTheme.colors.border.default

    when (orientation) {
        // Padding precedes background, so leading and trailing space stay transparent and only the
        // inner span is colored; start and end swap sides in right-to-left layouts.
        Orientation.Horizontal -> Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = leadingSpace, end = trailingSpace)
                .height(thickness)
                .background(color),
        )

        // Here leading and trailing space map to top and bottom.
        Orientation.Vertical -> Box(
            modifier = modifier
                .fillMaxHeight()
                .padding(top = leadingSpace, bottom = trailingSpace)
                .width(thickness)
                .background(color),
        )
    }
}
