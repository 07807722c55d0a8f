package com.syverix.storybook.components.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import com.syverix.palette.accentNegative
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.borderActive
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.brandColor
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * AppTextField - wrapper functional for standard BD Text Input
 *
 * Supports specific TextInput with different states
 *
 *
 * usage example:
 *
 * ```
 *    var text by remember { mutableStateOf("Example text") }
 *    AppTextField(
 *        value = text,
 *        hint = "Placeholder",
 *        showCounter = true,
 *        counterMax = 50,
 *        onValueChange = { text = it }
 *    )
 * ```
 *
 * @param modifier modifier applied to the whole component
 * @param value Current text field value
 * @param hint hint text, shown in gray text - shows if [value] is empty. can be null or empty, in which case hint don't show
 * @param maxLines minimum height of the input field, in text lines
 * @param maxLength max number of lines the input can grow to when not [singleLine], unlimited if null
 * @param singleLine if true - input is limited to a single line
 * @param isEnabled if false component falls in disabled state, no interaction possible
 * @param isError show red outline and error text
 * @param errorText if [isError] becomes true - shows failure text under the component to let user know what went wrong
 * @param keyboardType keyboard type used for input
 * @param counterMax maximum characters allowed in component, also shown by the counter
 * @param showCounter Show characters counter
 * @param isFocusedByDefault if true - field by default in "selected" state, cursor focused in field's input
 * @param filter Characters filter. Left for allowed chars
 * @param leadingContent component composed before input text
 * @param trailingContent component composed after input text
 * @param showClear Show clear text button
 * @param verticalPadding vertical padding inside the field border
 * @param horizontalPadding horizontal padding inside the field border
 * @param onValueChange callback triggered on text change, passing new text value
 */
@Deprecated("AppTextField is deprecated")
@Suppress("LongMethod", "NestedBlockDepth")
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String,
    hint: String? = null,
    maxLines: Int = 1,
    maxLength: Int? = null,
    singleLine: Boolean = false,
    isEnabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    counterMax: Int? = null,
    showCounter: Boolean = false,
    isFocusedByDefault: Boolean = false,
    filter: String? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    showClear: Boolean = false,
    verticalPadding: Dp = Dimens.size4x,
    horizontalPadding: Dp = Dimens.size3x,
    onValueChange: (String) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Seeded from isFocusedByDefault so the active border shows before the first focus event;
    // onFocusChanged overwrites it afterwards.
    var isFocused by remember { mutableStateOf(isFocusedByDefault) }

    // textFieldValue maintains cursor position
    var textFieldValue by remember {
        mutableStateOf(
            if (isFocusedByDefault && value.isNotEmpty()) {
                // The cursor starts after the last character only when the field is focused by
                // default; otherwise it starts at the beginning.
                TextFieldValue(text = value, selection = TextRange(value.length))
            } else {
                TextFieldValue(text = value, selection = TextRange.Zero)
            },
        )
    }

    // Sync with external value changes; cursor goes to the end when focused by default
    LaunchedEffect(value) {
        // Skipped when the text already matches, so the echo of our own onValueChange does not
        // rebuild the value and reset the cursor while typing.
        if (value != textFieldValue.text) {
            textFieldValue =
                if (isFocusedByDefault && value.isNotEmpty()) {
                    TextFieldValue(
                        text = value,
                        selection = TextRange(value.length),
                    )
                } else {
                    // The selection defaults to TextRange.Zero here, so an external change moves
                    // the cursor to the start unless the field is focused by default.
                    TextFieldValue(text = value)
                }
        }
    }

    // Handle isFocusedByDefault
    LaunchedEffect(isFocusedByDefault) {
        if (isFocusedByDefault) {
            // Runs on first composition and whenever the flag changes. It only acts when the flag
            // is true and never clears focus.
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    val textStyle: TextStyle = MaterialTheme.appTypography.body1
    val density = LocalDensity.current
    // The style's line height is converted to dp so it can set a height floor. For example,
    // maxLines = 3 with a 20dp line height gives a minimum height of 60dp.
    val lineHeight: Dp = with(density) { textStyle.lineHeight.toDp() }
    // Единый minHeight: maxLines * lineHeight (в dp)
    val minHeight: Dp = maxLines * lineHeight

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val borderColor =
            when {
                // The error colour takes priority over the focused colour.
                isError -> MaterialTheme.colorScheme.accentNegative
                isFocused -> MaterialTheme.colorScheme.borderActive
                else -> MaterialTheme.colorScheme.backgroundSecondary
            }

        val inputTextStyle = textStyle.copy(color = MaterialTheme.colorScheme.textPrimary)

        val keyboardActions =
            KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
            )

        // Text field
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                val filtered =
                    if (filter != null) {
                        // Only characters that appear in filter survive. A null filter lets
                        // everything through, while an empty filter string removes every
                        // character.
                        newValue.text.filter { filter.contains(it) }
                    } else {
                        newValue.text
                    }

                val limited = filtered.take(counterMax ?: newValue.text.length)

                if (limited == newValue.text) {
                    // Nothing was filtered out or cut, so the field's own value is kept whole,
                    // preserving its selection and any IME composition.
                    textFieldValue = newValue
                    onValueChange(limited)
                } else {
                    // Text was removed, so the cursor is clamped to the shorter text. For example,
                    // with counterMax = 3 and "abc" present, typing "d" gives "abcd" with the
                    // cursor at 4, which becomes "abc" with the cursor at 3.
                    val newCursor = newValue.selection.start.coerceAtMost(limited.length)
                    textFieldValue =
                        TextFieldValue(
                            text = limited,
                            selection = TextRange(newCursor),
                        )
                    // The caller always receives the filtered and truncated text, never the raw
                    // input.
                    onValueChange(limited)
                }
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        MaterialTheme.colorScheme.backgroundSecondary,
                        RoundedCornerShape(Dimens.size3x),
                    ).border(
                        Dimens.size1dp,
                        borderColor,
                        RoundedCornerShape(Dimens.size3x),
                    ).padding(
                        horizontal = horizontalPadding,
                        vertical = verticalPadding,
                    ).heightIn(min = minHeight)
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused = it.isFocused },
            enabled = isEnabled,
            singleLine = singleLine,
            textStyle = inputTextStyle,
            keyboardOptions =
                KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = keyboardType,
                    imeAction = ImeAction.Default,
                ),
            keyboardActions = keyboardActions,
            maxLines = if (singleLine) 1 else maxLength ?: Int.MAX_VALUE,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.brandColor()),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().heightIn(min = lineHeight).wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The spacer is added only when leading content exists, so there is no gap
                        // without it.
                        leadingContent?.let {
                            it()
                            Spacer(modifier = Modifier.width(Dimens.size1x))
                        }

                        Box(
                            modifier = Modifier.weight(1f).wrapContentHeight(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The hint sits in the same Box as the input and is drawn underneath
                            // it. It appears only while the text is empty and the hint is neither
                            // null nor empty.
                            if (textFieldValue.text.isEmpty()) {
                                if (hint != null && hint.isNotEmpty()) {
                                    Text(
                                        text = hint,
                                        color = MaterialTheme.colorScheme.textSecondary,
                                        style = textStyle,
                                    )
                                }
                            }

                            innerTextField()
                        }

                        // Trailing content
                        trailingContent?.let {
                            Spacer(modifier = Modifier.width(Dimens.size2x))
                            it()
                        }

                        // Clear button
                        if (showClear && value.isNotEmpty()) {
                            // Only the caller is told to clear. The field's own text empties when
                            // the caller passes "" back as value, through the sync effect above.
                            // Visibility depends on value, not on the field's own text.
                            ClearButton(
                                onClick = {
                                    if (isEnabled) {
                                        onValueChange("")
                                        focusRequester.requestFocus()
                                    }
                                },
                            )
                        }
                    }
                }
            },
        )

        // Error text
        if (isError && !errorText.isNullOrBlank()) {
            // The error text is shown only when isError is true and errorText has non-blank
            // content.
            Text(
                text = errorText,
                modifier = Modifier.padding(top = Dimens.size2x),
                color = MaterialTheme.colorScheme.textNegative,
                style = MaterialTheme.appTypography.caption,
            )
        }

        // Counter
        if (showCounter && counterMax != null) {
            // The counter counts the caller's value, not the field's own text, so it updates once
            // the caller applies the change.
            val counterText = "${value.length} / $counterMax"
            Text(
                text = counterText,
                modifier = Modifier.align(Alignment.End).padding(top = Dimens.size2x),
                color =
                    if (value.length >= counterMax) {
                        // The counter turns to the error colour once the limit is reached, not
                        // just when it is exceeded. For example, "50 / 50" is already shown as an
                        // error.
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.textSecondary
                    },
                style = MaterialTheme.appTypography.caption,
            )
        }
    }
}
