package com.syverix.designsystem.tokens

import androidx.compose.ui.unit.Dp

/**
 * Button sizes with their metrics: minimum [height] (32, 40, 48 and 56 dp), [iconSize],
 * horizontal [paddingX], icon-to-label [gap] and the Outlined stroke width.
 */
enum class ButtonSize(
    val height: Dp,
    val iconSize: Dp,
    val paddingX: Dp,
    val gap: Dp,
    val outlineBorderWidth: Dp,
) {
    XS(AppSpacing.ControlHeight.xs, AppSpacing.Size.xxs, AppSpacing.ButtonPaddingX.xs, AppSpacing.ButtonGap.xs, AppSpacing.BorderWidth.default),
    SM(AppSpacing.ControlHeight.sm, AppSpacing.Size.xs, AppSpacing.ButtonPaddingX.sm, AppSpacing.ButtonGap.sm, AppSpacing.BorderWidth.default),
    MD(AppSpacing.ControlHeight.md, AppSpacing.Size.sm, AppSpacing.ButtonPaddingX.md, AppSpacing.ButtonGap.md, AppSpacing.BorderWidth.default),
    LG(AppSpacing.ControlHeight.lg, AppSpacing.Size.sm, AppSpacing.ButtonPaddingX.lg, AppSpacing.ButtonGap.lg, AppSpacing.BorderWidth.default);

    /**
     * Padding of a square icon button, which centres the icon in the [height] square.
     */
    val iconButtonPadding: Dp get() = (height - iconSize) / 2
}
