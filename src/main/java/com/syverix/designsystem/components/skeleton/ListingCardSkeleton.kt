/*
 * Draws a loading placeholder shaped like a listing card in one of two layouts, picked by the
 * variant argument. Each branch stacks an image block, three text bars and a row of small bars,
 * all at fixed dp sizes. The column puts the same Core.s2 gap between every child.
 */
package com.syverix.designsystem.components.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing.Core

/**
 * Skeleton placeholder that mirrors the shape of ListingCard Grid or Wide.
 */
@Composable
fun ListingCardSkeleton(
    variant: ListingCardSkeletonVariant,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Core.s2),
    ) {
        when (variant) {
            ListingCardSkeletonVariant.Grid -> {
                // The Grid image is a 165 by 165 square, and its widest text bar is 160 dp, so the
                // text stays within the image's width.
                SkeletonBlock(width = 165.dp, height = 165.dp, shape = AppRadius.surfaceShape)
                SkeletonLine(width = 80.dp, height = 20.dp)
                SkeletonLine(width = 160.dp, height = 16.dp)
                SkeletonLine(width = 110.dp, height = 16.dp)
                // The bars in this row use the same Core.s2 gap horizontally that the column uses
                // vertically.
                Row(horizontalArrangement = Arrangement.spacedBy(Core.s2)) {
                    SkeletonLine(width = 50.dp, height = 12.dp)
                    SkeletonLine(width = 70.dp, height = 12.dp)
                }
            }
            ListingCardSkeletonVariant.Wide -> {
                // The Wide image is 343 by 200, and its text bars reach 280 dp, all larger than in
                // the Grid branch.
                SkeletonBlock(width = 343.dp, height = 200.dp, shape = AppRadius.surfaceShape)
                SkeletonLine(width = 100.dp, height = 24.dp)
                SkeletonLine(width = 280.dp, height = 16.dp)
                SkeletonLine(width = 220.dp, height = 16.dp)
                // The Wide meta row has three bars where the Grid row has two.
                Row(horizontalArrangement = Arrangement.spacedBy(Core.s2)) {
                    SkeletonLine(width = 60.dp, height = 12.dp)
                    SkeletonLine(width = 80.dp, height = 12.dp)
                    SkeletonLine(width = 50.dp, height = 12.dp)
                }
            }
        }
    }
}
