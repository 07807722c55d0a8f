/*
 * Builds a single-line design-system text input on top of Field. AppInput turns enabled,
 * read-only, error, focus and emptiness into one state, and derives the value, placeholder and
 * suffix colors from that state. It wraps leading content and the trailing icon as slots that take
 * a color, and hands them to Field along with the label and message. Inside Field's row it draws
 * either a plain BasicTextField or, when maxLength is given, CappedInputTextField.
 * CappedInputTextField keeps its own TextFieldValue in step with the caller's string and passes
 * each edit through clampToMaxLength before reporting it. One interaction source is shared by the
 * focus query and the text field, so focus reported by the field feeds back into the resolved
 * state.
 */
package com.syverix.designsystem.components.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.syverix.designsystem.components.field.Field
import com.syverix.designsystem.components.field.FieldSize
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.components.field.clampToMaxLength
import com.syverix.designsystem.theme.DsTheme

/**
 * Single-line text input composed on [Field]:
 * - State resolved from enabled / read-only / error / focused / filled.
 * - Label and supporting/error text (error takes priority).
 * - Leading slot: [leading] content drawn with the field color.
 * - Trailing slot: trailing [trailingIcon], clickable only while enabled and not read-only.
 * - Optional [suffix] text shown after the value.
 * - Placeholder shown only while the value is empty.
 * - When [maxLength] is set, input is hard-capped to that length.
 *
 * Set [visualTransformation] (e.g. `PasswordVisualTransformation()`) for password or masked
 * inputs.
 */
@Composable
fun AppInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    type: FieldType = FieldType.Outline,
    size: FieldSize = FieldSize.Md,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    error: String? = null,
    leading: AppInputLeading? = null,
    trailingIcon: ImageVector? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    suffix: String? = null,
    maxLength: Int? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource? = null,
) {
    // A caller-supplied source is used as given, so the caller can observe the same interactions;
    // otherwise one is remembered across recompositions. The source must also be passed to the
    // text field, or focused would never become true.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val focused = source.collectIsFocusedAsState().value

    // isError depends only on error being non-null, so even an empty error string counts as an
    // error; hasValue reads the raw string, so a visual transformation does not change it.
    val state = resolveAppInputState(
        enabled = enabled,
        readOnly = readOnly,
        isError = error != null,
        isFocused = focused,
        hasValue = value.isNotEmpty(),
    )
    val valueTextStyle = AppInputDefaults.inputTextStyle(size)
    // Value and placeholder styles both come from the same size-based style, so they share metrics
    // and differ only in color.
    val textStyle = valueTextStyle.copy(color = AppInputDefaults.inputTextColor(state))
    val placeholderStyle = valueTextStyle.copy(color = AppInputDefaults.placeholderColor(state))
    val suffixColor = AppInputDefaults.suffixColor(state)
    // A non-null error replaces the supporting text even when the error is empty.
    val message = error ?: supportingText

    // The slots take a Color parameter, so Field chooses the color for leading and trailing
    // content.
    val leadingSlot: (@Composable (Color) -> Unit)? = leading?.let { slot ->
        { color -> AppInputLeadingSlot(slot, color) }
    }
    // While disabled or read-only, FieldIcon is given null instead of onTrailingIconClick.
    val trailingSlot: (@Composable (Color) -> Unit)? = trailingIcon?.let { vector ->
        { color ->
            FieldIcon(
                vector,
                color,
                if (enabled && !readOnly) onTrailingIconClick else null,
            )
        }
    }

    Field(
        state = state,
        type = type,
        size = size,
        modifier = modifier,
        label = label,
        supportingText = message,
        leadingIcon = leadingSlot,
        trailingIcon = trailingSlot,
    ) {
        // Text selection colors are provided by the design system.
        MdslTextSelectionColors {
            // Only a null maxLength takes the plain path; any Int, including zero or a negative
            // number, goes through CappedInputTextField.
            if (maxLength == null) {
                // No length cap: use the plain BasicTextField.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = source,
                    // Cursor is painted with the primary text token.
                    cursorBrush = SolidColor(DsTheme.colors.textAndIcon.primary),
                    decorationBox = { innerTextField ->
                        // Placeholder and input share one Box, so the input layer draws on top
                        // of the placeholder.
                        Box(contentAlignment = Alignment.CenterStart) {
                            // The placeholder test uses the raw value, so a masked field whose
                            // value is empty still shows the placeholder.
                            if (value.isEmpty() && !placeholder.isNullOrEmpty()) {
                                Text(text = placeholder, style = placeholderStyle)
                            }
                            // innerTextField is called after the placeholder, so the input draws
                            // on top of it.
                            innerTextField()
                        }
                    },
                )
            } else {
                // The Field content's RowScope is passed on as scope, so the capped field can use
                // Modifier.weight(1f) just like the plain branch.
                CappedInputTextField(
                    scope = this,
                    value = value,
                    onValueChange = onValueChange,
                    maxLength = maxLength,
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = textStyle,
                    singleLine = singleLine,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    visualTransformation = visualTransformation,
                    interactionSource = source,
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            if (value.isEmpty() && !placeholder.isNullOrEmpty()) {
                                Text(text = placeholder, style = placeholderStyle)
                            }
                            innerTextField()
                        }
                    },
                )
            }
        }
        // The suffix uses the size-based value style, with its own state color given separately.
        if (!suffix.isNullOrEmpty()) {
            Text(text = suffix, color = suffixColor, style = valueTextStyle)
        }
    }
}

/**
 * Bridges a String-based API to a TextFieldValue-based BasicTextField. It keeps the selection and
 * cursor locally between edits and reports only changes to the text.
 */
@Composable
fun CappedInputTextField(
    scope: RowScope,
    value: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    decorationBox: @Composable (@Composable () -> Unit) -> Unit,
) {
    // Starts with the cursor at the end of the text: for "abc" the selection is TextRange(3).
    var text by remember {
        mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length)))
    }

    // When the caller's value differs from the local text, the local state is rebuilt with the
    // cursor at the end, dropping any selection. This happens when the value is changed from
    // outside, or when the caller does not adopt a reported edit. For example, if the caller keeps
    // "ab" after "abx" was reported, the next composition resets the text to "ab" with the cursor
    // at 2.
    if (value != text.text) {
        text = TextFieldValue(text = value, selection = TextRange(value.length))
    }

    // with(scope) is needed so that the RowScope extension weight can be resolved here.
    with(scope) {
        // Each edit is clamped first, and the clamped value is stored locally so that selection
        // changes survive. onValueChange is called only when the clamped text differs from the
        // current value, so cursor moves and edits that clamp back to the same text do not call
        // back.
        BasicTextField(
            value = text,
            onValueChange = { next ->
                val clamped = clampToMaxLength(next, maxLength)
                text = clamped
                if (clamped.text != value) onValueChange(clamped.text)
            },
            modifier = Modifier.weight(1f),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(DsTheme.colors.textAndIcon.primary),
            decorationBox = decorationBox,
        )
    }
}
