/*
 * Exposes three AppSpacing groups through getters that return those same singleton objects.
 */
package com.syverix.designsystem.tokens

object AppSpacingTokens {
    val stack: AppSpacing.Stack get() = AppSpacing.Stack
    val controlHeight: AppSpacing.ControlHeight get() = AppSpacing.ControlHeight
    val borderWidth: AppSpacing.BorderWidth get() = AppSpacing.BorderWidth
}
