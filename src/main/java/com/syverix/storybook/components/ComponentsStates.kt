/*
 * Builds Material 3 color sets for checkboxes, radio buttons, switches, outlined text fields, text
 * buttons and filter chips, plus a chip border, all from palette properties read on
 * MaterialTheme.colorScheme. Each function reads the theme, so it must be called during
 * composition, and the result follows whichever color scheme is current there. Disabled variants
 * are often the enabled color with reduced alpha through copy, whose first argument is alpha.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syverix.palette.*

@Composable
fun appCheckBoxColors(): CheckboxColors = CheckboxDefaults.colors(
    checkedColor = MaterialTheme.colorScheme.buttonPrimary,
    uncheckedColor = MaterialTheme.colorScheme.borderDefault,
    checkmarkColor = MaterialTheme.colorScheme.backgroundPrimary,
    disabledCheckedColor = MaterialTheme.colorScheme.borderDisable,
    disabledUncheckedColor = MaterialTheme.colorScheme.borderDisable,
    disabledIndeterminateColor = MaterialTheme.colorScheme.borderDisable,
)

/**
 * Built with the RadioButtonColors constructor instead of a defaults helper, so all four colors
 * must be supplied. The disabled selected color keeps the primary hue at alpha 0.38: an opaque
 * buttonPrimary becomes 38% opaque.
 */
@Composable
fun appRadioButtonColors(): RadioButtonColors = RadioButtonColors(
    selectedColor = MaterialTheme.colorScheme.buttonPrimary,
    unselectedColor = MaterialTheme.colorScheme.borderDefault,
    disabledSelectedColor = MaterialTheme.colorScheme.buttonPrimary.copy(0.38f),
    disabledUnselectedColor = MaterialTheme.colorScheme.borderDisable
)

/**
 * Unchecked thumb and border both use buttonPrimary over a backgroundSecondary track. Checked
 * reverses this, with a buttonPrimary track and a backgroundPrimary thumb. The disabled unchecked
 * track is passed as Color.Unspecified rather than a palette color.
 */
@Composable
fun appRadioSwitchColors(): SwitchColors = SwitchDefaults.colors(
    checkedTrackColor = MaterialTheme.colorScheme.buttonPrimary,
    checkedThumbColor = MaterialTheme.colorScheme.backgroundPrimary,
    checkedBorderColor = MaterialTheme.colorScheme.buttonPrimary,
    disabledCheckedThumbColor = MaterialTheme.colorScheme.iconTertiary,
    disabledCheckedTrackColor = MaterialTheme.colorScheme.backgroundSecondary,
    disabledCheckedBorderColor = MaterialTheme.colorScheme.backgroundSecondary,
    disabledUncheckedThumbColor = MaterialTheme.colorScheme.iconTertiary,
    disabledUncheckedTrackColor = Color.Unspecified,
    disabledUncheckedBorderColor = MaterialTheme.colorScheme.backgroundSecondary,
    uncheckedThumbColor = MaterialTheme.colorScheme.buttonPrimary,
    uncheckedTrackColor = MaterialTheme.colorScheme.backgroundSecondary,
    uncheckedBorderColor = MaterialTheme.colorScheme.buttonPrimary
)

/**
 * The error state changes only the border, to textNegative; error text, container, cursor, icons,
 * placeholder and prefix match their unfocused values. Most disabled colors are the enabled color
 * at alpha 0.5, but the disabled suffix stays at full textSecondary. The prefix is textPrimary
 * only while focused. Label and supporting-text colors are not passed, so they keep the
 * OutlinedTextFieldDefaults values.
 */
@Composable
fun appOutlinedTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = MaterialTheme.colorScheme.textPrimary,
    unfocusedTextColor = MaterialTheme.colorScheme.textPrimary,
    disabledTextColor = MaterialTheme.colorScheme.textPrimary.copy(0.5f),
    errorTextColor = MaterialTheme.colorScheme.textPrimary,
    focusedContainerColor = MaterialTheme.colorScheme.backgroundSecondary,
    unfocusedContainerColor = MaterialTheme.colorScheme.backgroundSecondary,
    disabledContainerColor = MaterialTheme.colorScheme.backgroundSecondary.copy(0.5f),
    errorContainerColor = MaterialTheme.colorScheme.backgroundSecondary,
    cursorColor = MaterialTheme.colorScheme.brandColor(),
    errorCursorColor = MaterialTheme.colorScheme.brandColor(),
    focusedBorderColor = MaterialTheme.colorScheme.borderActive,
    unfocusedBorderColor = MaterialTheme.colorScheme.borderDefault,
    disabledBorderColor = MaterialTheme.colorScheme.borderDisable,
    errorBorderColor = MaterialTheme.colorScheme.textNegative,
    focusedTrailingIconColor = MaterialTheme.colorScheme.iconSecondary,
    unfocusedTrailingIconColor = MaterialTheme.colorScheme.iconSecondary,
    disabledTrailingIconColor = MaterialTheme.colorScheme.iconSecondary.copy(0.5f),
    errorTrailingIconColor = MaterialTheme.colorScheme.iconSecondary,
    focusedPlaceholderColor = MaterialTheme.colorScheme.textSecondary,
    unfocusedPlaceholderColor = MaterialTheme.colorScheme.textSecondary,
    disabledPlaceholderColor = MaterialTheme.colorScheme.textSecondary.copy(0.5f),
    errorPlaceholderColor = MaterialTheme.colorScheme.textSecondary,
    focusedPrefixColor = MaterialTheme.colorScheme.textPrimary,
    unfocusedPrefixColor = MaterialTheme.colorScheme.textSecondary,
    disabledPrefixColor = MaterialTheme.colorScheme.textSecondary.copy(0.5f),
    errorPrefixColor = MaterialTheme.colorScheme.textSecondary,
    focusedSuffixColor = MaterialTheme.colorScheme.textSecondary,
    unfocusedSuffixColor = MaterialTheme.colorScheme.textSecondary,
    disabledSuffixColor = MaterialTheme.colorScheme.textSecondary,
    errorSuffixColor = MaterialTheme.colorScheme.textSecondary
)

@Composable
fun defaultTextButtonColors(colorText: Color?): ButtonColors {
    // Shadows the parameter so that a null colorText falls back to brandColor(); any non-null
    // color is used unchanged.
    val colorText = colorText ?: MaterialTheme.colorScheme.brandColor()
    // The container is Transparent whether enabled or disabled, so only the content color marks
    // state. When disabled, content becomes textTertiary whatever colorText was.
    return ButtonDefaults.buttonColors(
        containerColor = Transparent,
        contentColor = colorText,
        disabledContainerColor = Transparent,
        disabledContentColor = MaterialTheme.colorScheme.textTertiary
    )
}

@Composable
fun appChipColors(): SelectableChipColors {
    // Reads the color scheme once and reuses it for every argument below.
    val colorScheme = MaterialTheme.colorScheme
    // Both unselected and selected labels are textPrimary, so selection shows only through the
    // container changing from backgroundSecondary to backgroundTertiary and through the border
    // from appChipBorder. Other icon colors keep the FilterChipDefaults values.
    return FilterChipDefaults.filterChipColors(
        containerColor = colorScheme.backgroundSecondary,
        labelColor = colorScheme.textPrimary,
        disabledContainerColor = colorScheme.backgroundSecondary.copy(0.5f),
        disabledLabelColor = colorScheme.textPrimary.copy(0.5f),
        selectedContainerColor = colorScheme.backgroundTertiary,
        selectedLabelColor = colorScheme.textPrimary,
        selectedLeadingIconColor = colorScheme.textPrimary
    )
}

@Composable
fun appChipBorder(selected: Boolean): BorderStroke? {
    // The unselected case returns a 0.dp transparent stroke instead of null, so despite the
    // nullable type this function never returns null. A selected chip gets a 1.dp borderActive
    // outline.
    val border = if (selected)
        BorderStroke(
            1.dp,
            MaterialTheme.colorScheme.borderActive
        )
    else
        BorderStroke(
            0.dp,
            Color.Transparent
        )
    return border
}
