package com.syverix.designsystem.components.avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.tokens.AppSpacing

/**
 * Avatar sizes, smallest to largest: the circle's [diameter], the [iconSize] of the Icon and
 * fallback content, and the outer ring and inner dot of the status pin.
 */
enum class AppAvatarSize(
    val diameter: Dp,
    val iconSize: Dp,
    val pinOuter: Dp,
    val pinInner: Dp,
) {
    S(AppSpacing.Size.sm, AppSpacing.Size.xxs, 8.dp, 4.dp),
    M(AppSpacing.Size.md, AppSpacing.Size.xs, 10.dp, 6.dp),
    L(AppSpacing.Size.lg, AppSpacing.Size.sm, 12.dp, 8.dp),
    XL(AppSpacing.Size.xl, AppSpacing.Size.sm, 14.dp, 10.dp),
    XXL(AppSpacing.Size.xxl, AppSpacing.Size.md, 16.dp, 12.dp),
    XXXL(AppSpacing.Core.s16, AppSpacing.Size.md, 18.dp, 14.dp),
    XXXXL(AppSpacing.Size.xxxl, AppSpacing.Size.lg, 20.dp, 16.dp),
}
