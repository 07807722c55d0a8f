/*
 * Maps a field's size, type and state to token-based dimensions, shape and colors. The size-based
 * functions are plain and return spacing tokens. The color functions are @Composable because they
 * read DsTheme.colors, so they can only be called during composition. Border color depends only on
 * state, while border width depends on both type and state. No mutable state is held; every value
 * comes from a token object.
 */
package com.syverix.designsystem.components.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing

/**
 * Field metrics derived from token objects. Size, type and state only pick which
 * token is used.
 */
object FieldDefaults {
    val RootGap: Dp = AppSpacing.Core.s1

    /**
     * The when is exhaustive over FieldSize, so adding a size will not compile until it gets a
     * height token.
     */
    fun height(size: FieldSize): Dp = when (size) {
        FieldSize.Lg -> AppSpacing.ControlHeight.lg
        FieldSize.Md -> AppSpacing.ControlHeight.md
        FieldSize.Sm -> AppSpacing.ControlHeight.sm
    }

    val FieldShape: Shape = AppRadius.controlLgShape

    /**
     * Md and Sm share s3 padding; only Lg uses the wider s4.
     */
    fun paddingHorizontal(size: FieldSize): Dp = when (size) {
        FieldSize.Lg -> AppSpacing.Core.s4
        FieldSize.Md, FieldSize.Sm -> AppSpacing.Core.s3
    }

    fun fieldGap(size: FieldSize): Dp = when (size) {
        FieldSize.Lg, FieldSize.Md -> AppSpacing.Core.s2
        FieldSize.Sm -> AppSpacing.Core.s1
    }

    @Composable
    fun containerColor(type: FieldType, state: FieldState): Color = when (type) {
        // Outline fields never get a fill, whatever the state, and are drawn by their border
        // alone.
        FieldType.Outline -> Color.Transparent
        FieldType.Filled -> when (state) {
            // Disabled and ReadOnly share the tertiary background, and every other state uses
            // secondary.
            FieldState.Disabled, FieldState.ReadOnly -> DsTheme.colors.background.tertiary
            else -> DsTheme.colors.background.secondary
        }
    }

    @Composable
    fun borderColor(state: FieldState): Color = when (state) {
        FieldState.Disabled -> DsTheme.colors.border.disabled
        FieldState.ReadOnly, FieldState.Default, FieldState.Filled -> DsTheme.colors.border.default
        FieldState.Focused, FieldState.Editing -> DsTheme.colors.border.active
        FieldState.Error -> DsTheme.colors.accent.negative
    }

    val BorderWidthDefault: Dp = AppSpacing.BorderWidth.default
    private val BorderWidthEmphasis: Dp = AppSpacing.BorderWidth.emphasis

    /**
     * Focused, Editing and Error always get the emphasis width, whatever the type. Otherwise a
     * Filled field gets 0.dp: Filled plus Default shows no border, while Outline plus Default uses
     * BorderWidthDefault.
     */
    fun borderWidth(type: FieldType, state: FieldState): Dp = when (state) {
        FieldState.Focused, FieldState.Editing, FieldState.Error -> BorderWidthEmphasis
        else -> when (type) {
            FieldType.Outline -> BorderWidthDefault
            FieldType.Filled -> 0.dp
        }
    }

    @Composable
    fun labelColor(state: FieldState): Color = when (state) {
        FieldState.Disabled -> DsTheme.colors.textAndIcon.tertiary
        FieldState.Focused, FieldState.Editing -> DsTheme.colors.accent.primary
        FieldState.Error -> DsTheme.colors.accent.negative
        else -> DsTheme.colors.textAndIcon.secondary
    }

    @Composable
    fun supportingTextColor(state: FieldState): Color = when (state) {
        // Only Error changes the supporting text color.
        FieldState.Error -> DsTheme.colors.accent.negative
        else -> DsTheme.colors.textAndIcon.tertiary
    }

    val IconSize: Dp = AppSpacing.Size.sm

    @Composable
    fun iconColor(state: FieldState): Color = when (state) {
        FieldState.Disabled -> DsTheme.colors.textAndIcon.tertiary
        FieldState.Focused, FieldState.Editing -> DsTheme.colors.textAndIcon.primary
        FieldState.Error -> DsTheme.colors.accent.negative
        else -> DsTheme.colors.textAndIcon.secondary
    }
}
