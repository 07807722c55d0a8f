/*
 * Draws a one-row bottom-sheet header with a title on the left and, optionally, a text button on
 * the right showing a fixed undo icon and a label. The row fills the width at a fixed height with
 * horizontal padding. SpaceBetween pushes the two children to opposite edges. The button's icon
 * and label share one color, chosen from the enabled flag.
 */
package com.syverix.storybook.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.IcUndo16
import com.syverix.palette.accentGraphite
import com.syverix.palette.textPrimary
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Deprecated("")
@Composable
fun BottomSheetHeader(
    title: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // With no action button, SpaceBetween has a single child, so the title stays at the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.size11x)
            .padding(horizontal = Dimens.size4x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium
        )
        // The action button is shown only when both its text and its handler are given
        actionText?.takeIf {
            onClick != null
        }?.let {
            // Icon tint and label color are set explicitly here, so they dim together through this
            // choice rather than through any content color the button supplies.
            val color = if(enabled) {
                MaterialTheme.colorScheme.accentGraphite
            } else {
                MaterialTheme.colorScheme.textTertiary
            }
            // The !! cannot throw, because takeIf above already turned a null handler into a null
            // result.
            TextButton(
                onClick = onClick!!,
                enabled = enabled
            ) {
                // The description is null because the label text next to the icon names the
                // action.
                Icon(
                    imageVector = ArrowsAndActions16.IcUndo16,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = color
                )
                Spacer(modifier = Modifier.width(4.dp))
                // `it` is actionText, which at this point is known to be non-null.
                Text(
                    text = it,
                    color = color,
                    style = MaterialTheme.appTypography.body1
                )
            }
        }
    }
}
