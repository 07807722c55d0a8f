/*
 * Supplies default keyboard options, number formatting, and theme-based colours and text styles
 * for input fields. The two number builders share a decimal flag that picks KeyboardType.Decimal
 * or KeyboardType.Number, so passing the same flag to both keeps the keyboard and the
 * transformation in step. The colour and style helpers are composable because they read DsTheme,
 * so they can only be called during composition.
 */
package com.syverix.designsystem.components.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.syverix.designsystem.components.field.FieldSize
import com.syverix.designsystem.components.field.FieldState
import com.syverix.designsystem.components.input.transformation.ThousandSeparatorTransformation
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose

object AppInputDefaults {

    val clearIcon: ImageVector
        get() = ArrowsAndActions24.IcClose

    /**
     * The IME action defaults to Done, and decimal false gives a Number keyboard.
     */
    fun numberKeyboardOptions(
        decimal: Boolean = false,
        imeAction: ImeAction = ImeAction.Done,
    ): KeyboardOptions = KeyboardOptions(
        keyboardType = if (decimal) KeyboardType.Decimal else KeyboardType.Number,
        imeAction = imeAction,
    )

    /**
     * The defaults are a space thousand separator, a comma decimal separator and maxDecimals 2,
     * all forwarded unchanged to ThousandSeparatorTransformation.
     */
    fun numberVisualTransformation(
        decimal: Boolean = false,
        thousandSeparator: Char = ' ',
        decimalSeparator: Char = ',',
        maxDecimals: Int = 2,
    ): VisualTransformation = ThousandSeparatorTransformation(
        thousandSeparator = thousandSeparator,
        decimalSeparator = decimalSeparator,
        keyboardType = if (decimal) KeyboardType.Decimal else KeyboardType.Number,
        maxDecimals = maxDecimals,
    )

    /**
     * Only Disabled switches to tertiary, and all other states use primary.
     */
    @Composable
    internal fun inputTextColor(state: FieldState): Color = when (state) {
        FieldState.Disabled -> DsTheme.colors.textAndIcon.tertiary
        else -> DsTheme.colors.textAndIcon.primary
    }

    @Composable
    internal fun placeholderColor(state: FieldState): Color = when (state) {
        FieldState.Disabled -> DsTheme.colors.textAndIcon.tertiary
        else -> DsTheme.colors.textAndIcon.secondary
    }

    /**
     * Both branches return tertiary, so the suffix colour is the same in every state.
     */
    @Composable
    internal fun suffixColor(state: FieldState): Color = when (state) {
        FieldState.Disabled -> DsTheme.colors.textAndIcon.tertiary
        else -> DsTheme.colors.textAndIcon.tertiary
    }

    /**
     * The when has no else branch, so adding a FieldSize case forces an update here.
     */
    @Composable
    fun inputTextStyle(size: FieldSize): TextStyle = when (size) {
        FieldSize.Lg -> DsTheme.typography.body1
        FieldSize.Md,
        FieldSize.Sm,
        -> DsTheme.typography.body2
    }
}
