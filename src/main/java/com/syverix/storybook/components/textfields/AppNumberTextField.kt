/*
 * Renders an outlined single-line text field for numeric input. It keeps its own TextFieldValue so
 * the cursor survives recomposition, and it syncs that state from the caller's value string. Each
 * edit is filtered by keyboard type and stripped of the thousands separator before it reaches
 * onValueChange. Thousands grouping, when enabled, is applied only as a visual transformation. A
 * shared FocusRequester ties together focus by default, the clear button and the Done action.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import com.syverix.storybook.Dimens
import com.syverix.storybook.components.appOutlinedTextFieldColors
import com.syverix.typography.getAppTypography

@Deprecated("")
@Composable
fun AppNumberTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    showSupportingSpace: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Number,
    isFocusedByDefault: Boolean = false,
    thousandsSeparator: Char = ' ',
    formatThousands: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    decimalSeparator: Char = '.',
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    showClearButton: Boolean = false,
    onValueChange: (String) -> Unit
) {
    // Attached through resultModifier, so both the default-focus effect and the clear button can
    // move focus to this field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Форсированное обновление текста и курсора при изменении value извне
    var textFieldValue by remember {
        // Puts the cursor at the end only when the field starts focused and has text; otherwise it
        // goes to 0. For example, "250" focused by default gives selection 3.
        mutableStateOf(
            if (isFocusedByDefault && value.isNotEmpty()) {
                TextFieldValue(value, selection = TextRange(value.length))
            } else {
                TextFieldValue(value, selection = TextRange(0))
            }
        )
    }

    // Replaces local state only when the external text really differs, so a parent echoing back
    // the same filtered string does not reset the cursor. This is also how clearing takes effect,
    // once the parent passes "" back.
    LaunchedEffect(value) {
        if (value != textFieldValue.text) {
            textFieldValue = if (isFocusedByDefault && value.isNotEmpty()) {
                TextFieldValue(value, selection = TextRange(value.length))
            } else {
                TextFieldValue(value, selection = TextRange(0))
            }
        }
    }

    // Effects run after composition, so the focusRequester modifier is already attached when
    // requestFocus is called.
    LaunchedEffect(isFocusedByDefault) {
        if (isFocusedByDefault) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    val resultModifier = modifier
        .focusRequester(focusRequester)

    // Rebuilt only when one of the listed keys changes; maxLength is passed on as maxDecimals.
    val visualTransformation = remember(
        keyboardType,
        thousandsSeparator,
        decimalSeparator,
        formatThousands,
        maxLength
    ) {
        if (formatThousands) {
            ThousandSeparatorTransformation(
                thousandSeparator = thousandsSeparator,
                decimalSeparator = decimalSeparator,
                keyboardType = keyboardType,
                maxDecimals = maxLength
            )
        } else VisualTransformation.None
    }
    // Done is always the IME action, and keyboardActions below turns it into clearing focus and
    // hiding the keyboard.
    val keyboardOptions = remember(keyboardType) {
        KeyboardOptions.Default.copy(
            keyboardType = keyboardType,
            imeAction = ImeAction.Done
        )
    }

    OutlinedTextField(
        value = textFieldValue,
        onValueChange = { newTextFieldValue ->
            val filtered = when (keyboardType) {
                // Keeps digits only, so "12a3" becomes "123".
                KeyboardType.Number -> newTextFieldValue.text.filter { it.isDigit() }
                KeyboardType.Decimal -> {
                    val input = newTextFieldValue.text
                    // If first and last differ, the input holds two or more separators.
                    val first = input.indexOf(decimalSeparator)
                    val last = input.lastIndexOf(decimalSeparator)

                    // если разделителей больше одного → удаляем последний
                    val cleaned = if (first != -1 && first != last) {
                        input.substring(0, last) + input.substring(last + 1)
                    } else {
                        input
                    }

                    // Keeps digits plus the separator only at its first index in the cleaned text.
                    cleaned.filterIndexed { index, ch ->
                        ch.isDigit() || (ch == decimalSeparator && cleaned.indexOf(decimalSeparator) == index)
                    }
                }

                else -> newTextFieldValue.text
            }.replace(thousandsSeparator.toString(), "")
            textFieldValue = if (filtered == newTextFieldValue.text) newTextFieldValue else {
                // Text changed, so composition is dropped and the cursor is clamped. For example,
                // "12a" with cursor 3 becomes "12" with cursor 2. When the text is unchanged, the
                // editor's value is kept as is, along with its selection.
                TextFieldValue(
                    text = filtered,
                    selection = TextRange(newTextFieldValue.selection.start.coerceAtMost(filtered.length))
                )
            }
            onValueChange(filtered)
        },
        readOnly = false,
        textStyle = MaterialTheme.getAppTypography().body1,
        placeholder = placeholder?.let {
            {
                DefaultPlaceHolderText(
                    text = it
                )
            }
        },
        leadingIcon = leadingIcon,
        trailingIcon = if ((showClearButton && value.isNotEmpty()) || trailingIcon != null) {
            {
                // Shown when there is a custom trailing icon, a clear button, or both. The custom
                // icon comes first.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    trailingIcon?.invoke()
                    // Visibility depends on the caller's value, not on the local text.
                    if (showClearButton && value.isNotEmpty()) {
                        ClearButton {
                            // Does nothing when disabled. Otherwise it emits an empty string and
                            // refocuses, while local text waits for the value effect.
                            if (enabled) {
                                onValueChange.invoke("")
                                focusRequester.requestFocus()
                            }
                        }
                        // The spacer after the clear button appears only when a custom trailing
                        // icon sits beside it.
                        trailingIcon?.let {
                            Spacer(modifier = Modifier.size(Dimens.size3x))
                        }
                    }
                }
            }
        } else null,
        singleLine = true,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
            keyboardController?.hide()
        }),
        modifier = resultModifier,
        enabled = enabled,
        isError = isError,
        supportingText = when {
            // Error text needs both isError and a non-null message, and it wins over the reserved
            // space.
            isError && errorText != null -> {
                {
                    DefaultErrorText(
                        text = errorText
                    )
                }
            }

            // Reserves supporting-text space so the field height stays the same whether or not an
            // error is shown.
            showSupportingSpace -> {
                {
                    AppEmptySpace()
                }
            }

            else -> null
        },
        colors = appOutlinedTextFieldColors(),
        shape = RoundedCornerShape(Dimens.size3x)
    )
}
