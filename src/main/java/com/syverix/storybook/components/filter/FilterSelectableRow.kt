/*
 * Draws a full-width rounded row that shows a selected value or a dimmed placeholder, and calls
 * onClick when tapped. The trailing icon depends on whether a value is present. With none, a
 * non-interactive icon is drawn, a chevron by default. With a value, a clear icon is drawn
 * instead, a close icon by default, and it calls onClear. The caller can swap both icons and keeps
 * the value itself.
 */
package com.syverix.storybook.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.plain

@Composable
fun FilterSelectableRow(
    modifier: Modifier = Modifier,
    value: String? = null,
    placeholder: String,
    onClick: () -> Unit,
    onClear: () -> Unit,
    icon: ImageVector = ArrowsAndActions24.IcChevronRight,
    clearIcon: ImageVector = ArrowsAndActions24.IcClose,
) {
    // As with null, an empty string means no value: for example, value = "" shows the placeholder
    // in textSecondary and draws the chevron.
    val isEmpty = value.isNullOrEmpty()
    val text = if (value.isNullOrEmpty()) placeholder else value
    // The caller's modifier comes first and fillMaxWidth is chained after it. Clipping before
    // clickable keeps the background and the ripple rounded, and clickable sits before padding so
    // the padding counts as part of the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.size12x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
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
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = if (isEmpty) MaterialTheme.colorScheme.textSecondary else MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.appTypography.body1.plain,
        )
        // The empty-state icon has no click handler, so a tap on it reaches the row's onClick.
        if (isEmpty) {
            Icon(
                modifier = Modifier.size(Dimens.size5x),
                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.textSecondary,
            )
        } else {
            // Unlike the empty-state icon, this one is sized by Dimens.iconSize and tinted
            // iconSecondary. Its own clickable takes its taps, so they call onClear, not onClick.
            Icon(
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .clickable(
                        onClick = onClear,
                    ),
                imageVector = clearIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.iconSecondary,
            )
        }
    }
}
