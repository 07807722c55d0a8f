package com.syverix.designsystem.components.badge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.tokens.AppRadius

/**
 * Badge sizes: [height], horizontal [paddingX], [iconSize] and the corner of the Rounded shape.
 */
enum class AppBadgeSize(
    val height: Dp,
    val paddingX: Dp,
    val iconSize: Dp,
    val roundedCorner: Dp,
) {
    Xxs(16.dp, 4.dp, 12.dp, AppRadius.controlSm),
    Xs(20.dp, 6.dp, 12.dp, AppRadius.controlSm),
    Sm(24.dp, 8.dp, 16.dp, AppRadius.controlMd),
    Md(32.dp, 12.dp, 16.dp, AppRadius.controlMd),
}
