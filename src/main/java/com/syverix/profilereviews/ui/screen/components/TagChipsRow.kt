/*
 * Shows each text tag as a rounded, shaded chip inside a FlowRow, which wraps chips onto new lines
 * as width runs out. The same size1x gap separates chips within a line and between lines. An empty
 * list draws nothing at all.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun TagChipsRow(tags: ImmutableList<String>, modifier: Modifier = Modifier,) {
    // Returning here skips the FlowRow entirely, so the caller's modifier, such as any padding,
    // takes no space when there are no tags.
    if (tags.isEmpty()) return

    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) {
        // Each string becomes one chip in list order; duplicate strings appear as separate chips.
        tags.forEach { tag ->
            val medium = MaterialTheme.appTypography.captionMd.medium

            // The background comes before padding in the chain, so the shaded shape covers the
            // padding around the text; reversing them would shade only the text bounds.
            Text(
                text = tag,
                modifier =
                    Modifier
                        .background(
                            color = MaterialTheme.colorScheme.backgroundSecondary,
                            shape = RoundedCornerShape(Dimens.size2x),
                        )
                        .padding(
                            PaddingValues(
                                horizontal = Dimens.size2x,
                                vertical = Dimens.size1x,
                            ),
                        ),
                color = MaterialTheme.colorScheme.textPrimary,
                style = medium,
            )
        }
    }
}
