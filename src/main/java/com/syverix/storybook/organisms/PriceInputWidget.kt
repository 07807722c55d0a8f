/*
 * Builds a price entry block: a number field that takes the remaining width, an optional currency
 * chip beside it, and one switch row per attribute below. All displayed state arrives through
 * parameters, and every edit leaves only through the three callbacks, so nothing changes on screen
 * until the caller passes new values back in. CurrencyPicker and CurrencyLabel draw the same
 * rounded, tinted chip; the picker adds a click handler and a downward chevron, while the label is
 * plain text.
 */
package com.syverix.storybook.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp

import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icChevronRight
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.components.textfields.DefaultPrefix
import com.syverix.typography.appTypography

/**
 * The code parameter is only forwarded to onCurrencyClick when the picker is shown. A null or
 * blank currency hides the chip even when showCurrency is true.
 */
@Composable
fun PriceInputWidget(
    modifier: Modifier = Modifier,
    label: String,
    code: String? = null,
    currency: String? = null,
    value: String? = null,
    prefix: String? = null,
    isError: Boolean = false,
    hint: String? = null,
    keyboardType: KeyboardType = KeyboardType.Number,
    isEmphasized: Boolean = false,
    showCurrency: Boolean = true,
    showCurrencyPicker: Boolean = true,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    attributes: List<PriceWidgetAttribute> = emptyList(),
    padding: Dp = Dimens.size4x,
    singleLine: Boolean = true,
    thousandsSeparator: Char = ' ',
    decimalSeparator: Char = '.',
    maxLength: Int = Int.MAX_VALUE,
    onValueChange: (String) -> Unit,
    onAttributeChange: (PriceAttributeKey, Boolean) -> Unit,
    onCurrencyClick: (String?, String) -> Unit
) {
    Column(modifier = modifier) {
        // IntrinsicSize.Min makes the row as tall as its tallest child needs, and Alignment.Top
        // keeps the chip level with the top of the field if the field grows taller.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(horizontal = padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null value is shown as an empty field. Input is blocked when either readOnly is
            // true or enabled is false. The chip follows only enabled, so a read-only widget that
            // is still enabled keeps its currency picker clickable.
            AppNumberTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                placeholder = label,
                enabled = enabled && !readOnly,
                value = value.orEmpty(),
                isError = isError,
                keyboardType = keyboardType,
                thousandsSeparator = thousandsSeparator,
                maxLength = maxLength,
                leadingIcon = if (prefix != null) {
                    { DefaultPrefix(prefix) }
                } else {
                    null
                },
                onValueChange = { onValueChange(it) },
                errorText = hint,
                decimalSeparator = decimalSeparator
            )

            // The currency is shown only when it is set; the picker is clickable, the label is static.
            if (showCurrency && !currency.isNullOrBlank()) {
                if (showCurrencyPicker) {
                    // The click reports both code and label; code may be null here while the label
                    // is known to be non-blank.
                    CurrencyPicker(
                        code = code,
                        label = currency,
                        enabled = enabled,
                        onClick = onCurrencyClick
                    )
                } else {
                    // This branch passes no code and takes no callback, so onCurrencyClick never
                    // fires when showCurrencyPicker is false.
                    CurrencyLabel(
                        currency = currency,
                        enabled = enabled
                    )
                }
            }
        }

        // Tapping the row reports the inverse of the attribute's current value, and the switch
        // reports the state it was toggled to. Both call onAttributeChange with the attribute's
        // key, so the switch only stays changed once the caller supplies an updated attributes
        // list.
        attributes.forEach { attribute ->
            AppListItem(
                title = attribute.name,
                trailing = AppListItemTrailing.Switch(
                    checked = attribute.value,
                    onCheckedChange = { onAttributeChange(attribute.key, it) }
                ),
                onClick = { onAttributeChange(attribute.key, !attribute.value) }
            )
        }
    }
}

@Composable
fun CurrencyLabel(
    currency: String,
    enabled: Boolean
) {
    // When disabled, only the text dims to the secondary colour; the chip background stays the
    // same.
    val textColor = if (enabled) {
        MaterialTheme.colorScheme.textPrimary
    } else {
        MaterialTheme.colorScheme.textSecondary
    }
    // Modifier order matters here: the start padding comes before clip and background, so it
    // leaves an untinted gap next to the field. The trailing horizontal padding comes after them,
    // so it lies inside the tinted shape.
    Row(
        modifier = Modifier
            .padding(start = Dimens.size2x)
            .height(Dimens.buttonSize)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .padding(horizontal = Dimens.size4x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = currency,
            color = textColor,
            style = MaterialTheme.appTypography.body1
        )
    }
}

@Composable
fun CurrencyPicker(
    code: String?,
    label: String,
    enabled: Boolean,
    onClick: (String?, String) -> Unit
) {
    val textColor = if (enabled) {
        MaterialTheme.colorScheme.textPrimary
    } else {
        MaterialTheme.colorScheme.textSecondary
    }
    // The chevron tint does not change with enabled.
    val iconColor = MaterialTheme.colorScheme.iconSecondary
    // clickable comes after clip, so the ripple stays inside the rounded shape. With enabled
    // false, taps are ignored.
    Row(
        modifier = Modifier
            .padding(start = Dimens.size2x)
            .height(Dimens.buttonSize)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable(enabled = enabled, role = Role.Button, onClick = { onClick(code, label) })
            .padding(horizontal = Dimens.size4x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(end = Dimens.size1x),
            text = label,
            color = textColor,
            style = MaterialTheme.appTypography.body1
        )
        // Rotating by 90 degrees turns the right-pointing chevron downward. A null
        // contentDescription keeps the icon out of accessibility output, so the Text is what gets
        // announced.
        Icon(
            modifier = Modifier
                .rotate(90f)
                .size(Dimens.iconSize),
            painter = rememberVectorPainter(ArrowsAndActions24.icChevronRight),
            contentDescription = null,
            tint = iconColor
        )
    }
}
