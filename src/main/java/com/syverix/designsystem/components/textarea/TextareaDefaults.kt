/*
 * Supplies fixed textarea sizes from spacing tokens, and picks border widths and text colors from
 * the field type and state. The color functions are composable because they read the current
 * theme.
 */
package com.syverix.designsystem.components.textarea

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.field.FieldDefaults
import com.syverix.designsystem.components.field.FieldState
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing

public object TextareaDefaults {
    public val minHeight: Dp = AppSpacing.ControlHeight.textareaMin
    public val paddingVertical: Dp = AppSpacing.Core.s2
    public val paddingHorizontal: Dp = AppSpacing.Core.s3
    public val contentGap: Dp = AppSpacing.Core.s2

    /**
     * Outline always uses the default border, while Filled shows it only in Error; for example,
     * Filled with Focused gives 0.dp.
     */
    public fun borderWidth(type: FieldType, state: FieldState): Dp = when (type) {
        FieldType.Outline -> FieldDefaults.BorderWidthDefault
        FieldType.Filled -> if (state == FieldState.Error) FieldDefaults.BorderWidthDefault else 0.dp
    }

    @Composable
    public fun counterColor(state: FieldState): Color = when (state) {
        // The counter turns secondary only when filled; other states, such as Focused, fall to
        // tertiary.
        FieldState.Error -> DsTheme.colors.accent.negative
        FieldState.Filled -> DsTheme.colors.textAndIcon.secondary
        else -> DsTheme.colors.textAndIcon.tertiary
    }

    @Composable
    public fun helperColor(state: FieldState): Color = when (state) {
        // Unlike the counter, helper text dims only for Disabled, and Filled stays secondary like
        // the rest.
        FieldState.Error -> DsTheme.colors.accent.negative
        FieldState.Disabled -> DsTheme.colors.textAndIcon.tertiary
        else -> DsTheme.colors.textAndIcon.secondary
    }
}
