package com.syverix.designsystem.components.chip

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.tokens.AppSpacing

/**
 * Chip sizes: minimum [height], icon-to-label [gap], [iconSize], the insets on an icon edge
 * ([padIcon]) and a text edge ([padText]), and the notification dot with its ring.
 */
enum class AppChipSize(
    val height: Dp,
    val gap: Dp,
    val iconSize: Dp,
    val padIcon: Dp,
    val padText: Dp,
    val notificationDot: Dp,
    val notificationRing: Dp,
) {
    Sm(AppSpacing.ControlHeight.xs, AppSpacing.Core.s1, AppSpacing.Size.xxs, AppSpacing.Core.s2, AppSpacing.Core.s3, 6.dp, 2.dp),
    Md(AppSpacing.ControlHeight.sm, AppSpacing.Core.s1, AppSpacing.Size.xs, AppSpacing.Core.s2, AppSpacing.Core.s3, 8.dp, 2.dp),
    Lg(AppSpacing.ControlHeight.md, AppSpacing.Core.s2, AppSpacing.Size.sm, AppSpacing.Core.s3, AppSpacing.Core.s4, 8.dp, 2.dp),
}
