/*
 * Compose building blocks for a filter screen: a text input, a picker field, a selectable row, a
 * toggle row and a chip. Each one takes its displayed state from the caller and reports user
 * actions through callbacks. Only FiltersTextField keeps local state: a TextFieldValue mirror of
 * the caller's text plus a focus flag. A LaunchedEffect keeps that mirror in step with the
 * caller's value. Border, label and placeholder rules are driven by error, focus, selection or
 * emptiness flags passed in or derived inside each function.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.icons._24.arrowsandactions.IcExpandMore
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.borderActive
import com.syverix.palette.accentNegative
import com.syverix.palette.iconSecondary
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.brandColor
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.appRadioSwitchColors
import com.syverix.storybook.components.textfields.ClearButton
import com.syverix.storybook.components.textfields.ThousandSeparatorTransformation
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Common components for FilterScreen
 */

@Composable
fun FiltersTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String? = null,
    label: String? = null,
    suffix: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    allowedChars: String? = null,
    showClear: Boolean = false,
    isNumber: Boolean = false,
    testTag: String? = null,
    onValueChange: (String) -> Unit,
) {
    // FiltersTextField filters input against allowedChars, shows either a suffix or thousand
    // separators, and floats an optional label above the text; the caller owns the String value
    // and must feed each onValueChange result back in.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // isFocused is written only by onFocusChanged, and it drives both the border color and whether
    // the label or the placeholder is shown.
    var isFocused by remember { mutableStateOf(false) }
    // tv holds the text together with its selection, so the cursor position survives
    // recompositions; it is seeded from value only on first composition.
    var tv by remember { mutableStateOf(TextFieldValue(value)) }

    // This runs whenever the caller's value changes, but replaces tv only when the text actually
    // differs. When the user types, tv is already updated, so the selection is kept. When the text
    // is cleared from outside, for example tv "12345" with the cursor at 5 and value becoming "",
    // the cursor is clamped to 0.
    LaunchedEffect(value) {
        if (value != tv.text) {
            val safeCursor = tv.selection.start.coerceAtMost(value.length)
            tv = TextFieldValue(text = value, selection = TextRange(safeCursor))
        }
    }

    val typography = MaterialTheme.appTypography.body1
    // Converting the line height to dp gives a minimum height, so an empty field is as tall as one
    // line of text.
    val lineHeightDp = with(LocalDensity.current) { typography.lineHeight.toDp() }
    // A label adds a caption line above the text, so the vertical padding shrinks to keep the
    // overall height close to the unlabeled field.
    val verticalPadding = if (label != null) Dimens.size2x else Dimens.size4x
    val secondaryTextColor = MaterialTheme.colorScheme.textSecondary

    // This is keyed on suffix and color so the same transformation instance is reused across
    // recompositions until one of them changes.
    val transformation =
        remember(suffix, secondaryTextColor) {
            if (!suffix.isNullOrEmpty()) {
                VisualTransformation { src ->
                    if (src.isEmpty()) {
                        TransformedText(src, OffsetMapping.Identity)
                    } else {
                        val annotatedString =
                            buildAnnotatedString {
                                append(src)
                                pushStyle(SpanStyle(color = secondaryTextColor))
                                // The suffix is preceded by a space and styled in the secondary
                                // color. For example, "100" with suffix "m" displays as "100 m".
                                append(" $suffix")
                                pop()
                            }
                        // The suffix is appended after the original text, so offsets inside it map to the end
                        val offsetMapping = object : OffsetMapping {
                            // Every original offset lies before the suffix, so it maps to the same
                            // transformed offset.
                            override fun originalToTransformed(offset: Int): Int = offset

                            // Offsets that fall inside the appended suffix are clamped to the end
                            // of the real text. With "100" shown as "100 m", transformed offset 5
                            // maps back to 3.
                            override fun transformedToOriginal(offset: Int): Int = offset.coerceAtMost(src.length)
                        }
                        TransformedText(annotatedString, offsetMapping)
                    }
                }
            } else {
                VisualTransformation.None
            }
        }

    // Border color reflects error and focus state
    val borderColor = when {
        // Error takes precedence over focus, so a focused field in error still shows the negative
        // border.
        isError -> MaterialTheme.colorScheme.accentNegative
        isFocused -> MaterialTheme.colorScheme.borderActive
        else -> MaterialTheme.colorScheme.backgroundSecondary
    }

    Column(modifier = modifier.fillMaxWidth()) {
        BasicTextField(
            value = tv,
            onValueChange = { input ->
                val filtered = allowedChars?.let { set -> input.text.filter { it in set } } ?: input.text
                tv = if (filtered == input.text) {
                    // When nothing was removed, the input value is kept as-is, preserving its own
                    // selection and composition.
                    input
                } else {
                    // When characters were stripped, the value is rebuilt with the cursor clamped.
                    // With allowedChars "0123456789", input "12a" with the cursor at 3 becomes
                    // "12" with the cursor at 2. The callback then receives the filtered text on
                    // every change event, including cursor-only moves.
                    TextFieldValue(
                        text = filtered,
                        selection = TextRange(input.selection.start.coerceAtMost(filtered.length)),
                    )
                }
                onValueChange(filtered)
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
                .background(
                    color = MaterialTheme.colorScheme.backgroundSecondary,
                    shape = RoundedCornerShape(size = Dimens.size3x),
                )
                .border(
                    width = Dimens.size1dp,
                    color = borderColor,
                    shape = RoundedCornerShape(size = Dimens.size3x),
                )
                .padding(horizontal = Dimens.size3x, vertical = verticalPadding)
                .heightIn(min = lineHeightDp)
                .focusRequester(focusRequester)
                .onFocusChanged { state ->
                    isFocused = state.isFocused
                },
            textStyle = typography.copy(color = MaterialTheme.colorScheme.textPrimary),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = keyboardType,
                imeAction = if (maxLines == 1) ImeAction.Done else ImeAction.Default,
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
            }),
            singleLine = maxLines == 1,
            maxLines = if (maxLines == 1) Int.MAX_VALUE else maxLines,
            visualTransformation = if (isNumber) {
                // With isNumber set, this transformation replaces the suffix transformation
                // entirely, so a suffix is never shown on numeric fields.
                ThousandSeparatorTransformation(
                    thousandSeparator = ' ',
                    decimalSeparator = '.',
                    keyboardType = KeyboardType.Number,
                    maxDecimals = 2,
                )
            } else {
                transformation
            },
            cursorBrush = SolidColor(MaterialTheme.colorScheme.brandColor()),
            decorationBox = { inner ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The row lets the text area take all the width left over by the optional
                    // clear button at its end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = lineHeightDp)
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // full is true when there is text or focus; it decides whether the
                            // label is visible and whether the placeholder may be drawn.
                            val full = tv.text.isNotEmpty() || isFocused

                            if (label != null) {
                                // Always reserve label height and color it appropriately to avoid layout shifts
                                Column {
                                    // The label is painted transparent instead of being removed,
                                    // so its caption height stays reserved and the text does not
                                    // jump when focus arrives.
                                    Text(
                                        text = label,
                                        color = if (full) secondaryTextColor else Color.Transparent,
                                        style = MaterialTheme.appTypography.caption,
                                    )
                                    inner()
                                }

                                // Overlay placeholder only when empty and not focused
                                if (!full && !placeholder.isNullOrEmpty()) {
                                    // This is drawn over the label column inside the same Box and
                                    // centered vertically, so it sits where the text would appear
                                    // while the hidden label keeps its space.
                                    Text(
                                        text = placeholder,
                                        modifier = Modifier.align(Alignment.CenterStart),
                                        color = secondaryTextColor,
                                        style = typography,
                                    )
                                }
                            } else {
                                // Without a label, the placeholder shows whenever the text is
                                // empty, even while focused. The inner field is drawn after it in
                                // the same Box, so the cursor appears on top.
                                if (tv.text.isEmpty() && !placeholder.isNullOrEmpty()) {
                                    Text(
                                        text = placeholder,
                                        color = secondaryTextColor,
                                        style = typography,
                                    )
                                }
                                inner()
                            }
                        }

                        // Visibility depends on the caller's value, not on tv. Clicking sends ""
                        // straight to the caller, and tv is reset only once the caller passes ""
                        // back, which triggers the LaunchedEffect above.
                        if (showClear && value.isNotEmpty()) {
                            ClearButton(onClick = { onValueChange("") })
                        }
                    }
                }
            },
        )

        // Error text needs both the flag and a non-blank message; its test tag is derived from the
        // field's tag so tests can find the two separately.
        if (isError && !errorText.isNullOrBlank()) {
            Text(
                text = errorText,
                modifier = Modifier
                    .padding(top = Dimens.size2x)
                    .then(if (testTag != null) Modifier.testTag(FilterTestTags.fieldError(testTag)) else Modifier),
                color = MaterialTheme.colorScheme.textNegative,
                style = MaterialTheme.appTypography.caption,
            )
        }
    }
}

/**
 * This draws a clickable field that opens a picker through onClick. Only a null value counts as
 * empty; an empty string still shows the caption and the clear icon. With a value, the title moves
 * to a small caption above the value; without one, the title itself is shown as a placeholder.
 */
@Composable
fun FiltersRangePickerField(
    modifier: Modifier = Modifier,
    title: String,
    value: String?,
    suffix: String? = null,
    isActive: Boolean,
    onClick: () -> Unit,
    onClear: () -> Unit,
    icon: ImageVector = ArrowsAndActions24.IcExpandMore,
    clearIcon: ImageVector = ArrowsAndActions24.IcClose,
) {
    val hasValue = value != null
    // The suffix is joined with a space, so value "100" with suffix "m²" shows "100 m²". A null
    // value yields null, and the title is displayed instead.
    val displayValue = if (value == null) {
        null
    } else if (suffix.isNullOrEmpty()) {
        value
    } else {
        "$value $suffix"
    }

    Row(
        modifier = modifier
            .height(Dimens.size12x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .then(
                if (isActive) {
                    Modifier
                        .border(
                            width = Dimens.size1dp,
                            color = MaterialTheme.colorScheme.borderActive,
                            shape = RoundedCornerShape(Dimens.size3x),
                        )
                } else {
                    Modifier
                },
            )
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (hasValue) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.caption,
                    maxLines = 1,
                )
            }
            Text(
                text = displayValue ?: title,
                color = if (hasValue) MaterialTheme.colorScheme.textPrimary else MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
                maxLines = 1,
            )
        }

        // The clear icon has its own clickable nested inside the row's clickable, so tapping it
        // calls onClear instead of onClick. The expand icon has no handler, so taps on it reach
        // the row.
        if (hasValue) {
            Icon(
                imageVector = clearIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .clickable(onClick = onClear),
                tint = MaterialTheme.colorScheme.textSecondary,
            )
        } else {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = MaterialTheme.colorScheme.textSecondary,
            )
        }
    }
}

/**
 * This draws a full-width tappable row showing text, or placeholder in the secondary color when
 * text is null or empty. Long text is cut to one line with an ellipsis.
 */
@Composable
fun FiltersSelectableRow(
    modifier: Modifier = Modifier,
    text: String? = null,
    placeholder: String,
    isSelected: Boolean = false,
    onClick: () -> Unit,
    onClear: (() -> Unit)? = null,
    icon: ImageVector = ArrowsAndActions24.IcChevronRight,
    clearIcon: ImageVector = ArrowsAndActions24.IcClose,
) {
    val hasText = !text.isNullOrEmpty()
    val displayText = text?.takeIf { it.isNotEmpty() } ?: placeholder

    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.size14x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .then(
                if (isSelected) {
                    Modifier.border(
                        width = Dimens.size1dp,
                        color = MaterialTheme.colorScheme.borderActive,
                        shape = RoundedCornerShape(Dimens.size3x),
                    )
                } else {
                    Modifier
                },
            )
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = displayText,
            modifier = Modifier.weight(1f),
            color = if (hasText) MaterialTheme.colorScheme.textPrimary else MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The clear icon needs both non-empty text and an onClear callback; if either is missing,
        // the trailing chevron is shown and taps go to onClick.
        if (hasText && onClear != null) {
            Icon(
                imageVector = clearIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .clickable(onClick = { onClear() }),
                tint = MaterialTheme.colorScheme.iconSecondary,
            )
        } else {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(Dimens.size5x),
                tint = MaterialTheme.colorScheme.textSecondary,
            )
        }
    }
}

/**
 * This lays out a label and a switch. The label's weight takes the remaining width, so the switch
 * stays pinned to the end. The switch is fully controlled: it reflects checked and only reports
 * flips through onCheckedChange.
 */
@Composable
fun FiltersToggleRow(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium,
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = appRadioSwitchColors(),
        )
    }
}

/**
 * This wraps Material3 FilterChip with a pill shape, a minimum touch size and a border shown only
 * when the chip is selected.
 */
@Composable
fun FiltersChipStyled(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The integer overload of RoundedCornerShape takes a percentage, so 50 rounds each end into a
    // full semicircle whatever the chip's size.
    val shape = RoundedCornerShape(50)
    val borderColor = if (selected) MaterialTheme.colorScheme.borderActive else Color.Transparent
    val containerColor = MaterialTheme.colorScheme.backgroundSecondary
    // Unselected chips get a zero-width transparent stroke rather than no border, so the border
    // parameter always receives a concrete BorderStroke.
    val borderBrush = if (selected) {
        BorderStroke(1.dp, borderColor)
    } else {
        BorderStroke(0.dp, Color.Transparent)
    }
    // The selected state changes the container from backgroundSecondary to backgroundTertiary
    // while the label color stays textPrimary in both states.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = {
                Text(text = label, textAlign = TextAlign.Center)
        },
        modifier = modifier.sizeIn(minWidth = Dimens.size10x, minHeight = Dimens.size10x),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = containerColor,
            labelColor = MaterialTheme.colorScheme.textPrimary,
            selectedContainerColor = MaterialTheme.colorScheme.backgroundTertiary,
            selectedLabelColor = MaterialTheme.colorScheme.textPrimary,
        ),
        border = borderBrush,
    )
}
