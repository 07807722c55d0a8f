/*
 * Draws a loading placeholder row with a circle beside a column of two bars, padded and spaced by
 * shared spacing tokens.
 */
package com.syverix.designsystem.components.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.tokens.AppSpacing.Core
import com.syverix.designsystem.tokens.AppSpacing.Size

/**
 * Skeleton placeholder for a list row: leading circle + two text lines.
 */
@Composable
fun ListItemSkeleton(
    modifier: Modifier = Modifier,
) {
    // Padding is chained onto the caller's modifier rather than replacing it, so any size or
    // behavior the caller sets is kept and the token padding applies after it.
    Row(
        modifier = modifier.padding(horizontal = Core.s4, vertical = Core.s3),
        horizontalArrangement = Arrangement.spacedBy(Core.s3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading avatar circle
        SkeletonCircle(size = Size.lg)

        // Two lines
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Bars use fixed dp widths, so their size does not follow the row's width; the first
            // bar (180 by 16) is wider and taller than the second (120 by 12).
            SkeletonLine(width = 180.dp, height = 16.dp)
            SkeletonLine(width = 120.dp, height = 12.dp)
        }
    }
}
