/*
 * Draws a single-line rounded field that shows a chosen value or, when none is set, a dimmed
 * placeholder. Tapping the field calls onClick. A trailing close icon appears only while a value
 * is present, so the caller can reset the value through onClear. The caller holds the value and
 * decides what each callback does.
 */
package com.syverix.storybook.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
fun FilterPickerField(
    modifier: Modifier = Modifier,
    placeholder: String,
    value: String? = null,
    onClick: () -> Unit,
    onClear: () -> Unit,
) {
    // Null and an empty string count alike as no value: both show the placeholder in the secondary
    // color and hide the clear icon.
    val isEmpty = value.isNullOrEmpty()
    val text = if (value.isNullOrEmpty()) placeholder else value
    // Clipping before the background rounds the fill, and placing clickable before padding makes
    // the padded area part of the tap target.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .heightIn(min = Dimens.size12x)
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = Dimens.size3x,
                vertical = Dimens.size2x,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text all the width left after the icon, so a long value ends in an
        // ellipsis instead of pushing the icon out of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = if (isEmpty) MaterialTheme.colorScheme.textSecondary else MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.appTypography.body1,
        )
        if (!isEmpty) {
            // The icon's own clickable takes taps on it, so a tap here calls onClear rather than
            // the row's onClick.
            Icon(
                modifier = Modifier
                    .size(Dimens.size5x)
                    .clickable(
                        onClick = onClear,
                    ),
                imageVector = ArrowsAndActions24.IcClose,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.textSecondary,
            )
        }
    }
}
