/*
 * Draws loading placeholders with Jetpack Compose for a sort bar and a listing card. Each
 * placeholder is a Box that is clipped to a rounded shape and filled with the theme's
 * backgroundTertiary colour. A ShimmerEffect stretched to the Box's size sits inside it. In both
 * composables the visible flag only adds or drops a small leading square and leaves the other
 * blocks in place.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syverix.palette.backgroundTertiary
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect

/**
 * Puts two groups at opposite ends of a full-width row: a left group with the optional square and
 * a wide block, and a single narrower block on the right.
 */
@Composable
fun SortControlShimmer(visible: Boolean = true) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When visible is false the square is not composed at all. spacedBy puts gaps only
            // between children that are present, so the wide block then starts flush with no
            // leading gap.
            if (visible) {
                Box(
                    modifier = Modifier
                        .size(Dimens.size6x)
                        .clip(RoundedCornerShape(Dimens.size1x))
                        .background(MaterialTheme.colorScheme.backgroundTertiary)
                ) {
                    // matchParentSize sizes the shimmer to the Box after the Box is measured, so
                    // the shimmer never changes the Box's size. Because clip comes before
                    // background, both the colour and the shimmer keep the rounded corners.
                    ShimmerEffect(modifier = Modifier.matchParentSize())
                }
            }
            Box(
                modifier = Modifier
                    .width(Dimens.size20x)
                    .height(Dimens.size5x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
        }
        // Arrangement.SpaceBetween pushes this block to the row's right edge, whatever the left
        // group's width.
        Box(
            modifier = Modifier
                .width(Dimens.size12x)
                .height(Dimens.size5x)
                .clip(RoundedCornerShape(Dimens.size1x))
                .background(MaterialTheme.colorScheme.backgroundTertiary)
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
    }
}

@Composable
fun ListingCardShimmer(visible: Boolean = true) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Spacer is inside the if, so hiding the square also removes its gap.
        if (visible) {
            // Padding comes before size, so the painted square stays 6x and sits 7x below the row
            // top. The total 7x + 6x + 7x equals the 20x image block, which centres the square
            // against it.
            Box(
                modifier = Modifier
                    .padding(top = Dimens.size7x)
                    .size(Dimens.size6x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            Spacer(modifier = Modifier.width(Dimens.size2x))
        }
        Box(
            modifier = Modifier
                .size(Dimens.size20x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(MaterialTheme.colorScheme.backgroundTertiary)
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
        Spacer(modifier = Modifier.width(Dimens.size2x))
        // weight(1f) gives the column all width left after the fixed items. The fractions below
        // are of that width: for 200dp, the lines are 80, 180 and 140dp.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(Dimens.size6x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(Dimens.size5x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            // The three lines shrink in height from 6x to 5x to 4x, so the first line is the
            // tallest.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(Dimens.size4x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
        }
    }
}
