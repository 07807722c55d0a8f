/*
 * Renders one filter chip as a fixed-height row: a single-line label that takes the spare width,
 * followed by a trailing arrow. The whole chip is one tap target that calls onClick. The active
 * state only adds a 1 dp border, and the colours and content stay the same either way. The
 * modifier order matters: the fill and border are drawn first, then clip and clickable keep the
 * ripple inside the rounded shape, and the padding comes last, so the padded edge can still be
 * tapped.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.IcExpandMore16
import com.syverix.palette.borderActive
import com.syverix.palette.buttonSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * A filter chip of the My Ads screen: the filter's current label and a drop-down arrow, framed
 * like the "more filters" button while the filter [isActive].
 */
@Composable
fun FilterDropdown(
    label: String,
    onClick: () -> Unit,
    isActive: Boolean,
    modifier: Modifier = Modifier,
) {
    // The background, border and clip all use this one shape, so the fill, the outline and the
    // ripple follow the same corners.
    val shape = RoundedCornerShape(Dimens.size3x)
    // When isActive is false, then(Modifier) adds nothing, so an inactive chip has no border at
    // all rather than a transparent one.
    Row(
        modifier = modifier
            .height(Dimens.size12x)
            .background(MaterialTheme.colorScheme.buttonSecondary, shape)
            .then(if (isActive) Modifier.border(1.dp, MaterialTheme.colorScheme.borderActive, shape) else Modifier)
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width left after the icon and spacing. A long label
        // is cut to one line with an ellipsis instead of pushing the arrow out.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Icon(
            imageVector = ArrowsAndActions16.IcExpandMore16,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconPrimary,
        )
    }
}
