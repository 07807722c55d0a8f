/*
 * Draws a placeholder layout for a listing screen while its content loads: a block of filter
 * placeholders, then a panel with rounded top corners holding a sort placeholder and a stack of
 * card placeholders separated by dividers. MyAdsLoadingContent assembles the whole layout, and
 * FiltersSectionShimmer builds its rows from FilterDropdownShimmer. Each placeholder box is
 * clipped to a rounded shape before its background is filled, and a ShimmerEffect layered on top
 * with matchParentSize stays inside that shape. None of these composables holds state; the layout
 * depends only on skeletonCount and theme colors.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.borderDefault
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect

/**
 * Lays out two rows: the first holds two equal-width dropdown placeholders, and the second holds
 * one dropdown, a thin vertical rule and a square tile.
 */
@Composable
fun FiltersSectionShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top,
        ) {
            // Giving both placeholders weight(1f) splits the width left after the spacedBy gap
            // evenly between them.
            FilterDropdownShimmer(modifier = Modifier.weight(1f))
            FilterDropdownShimmer(modifier = Modifier.weight(1f))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FilterDropdownShimmer(modifier = Modifier.weight(1f))
            // The rule is one dp wide; its horizontal padding comes before width, so the padding
            // widens the gap on each side instead of narrowing the line.
            Box(
                modifier = Modifier
                    .padding(horizontal = Dimens.size2x)
                    .width(Dimens.size1dp)
                    .height(Dimens.size8x)
                    .background(MaterialTheme.colorScheme.borderDefault),
            )
            // The square tile has the same size12x height as the dropdowns, so CenterVertically
            // lines up the row.
            Box(
                modifier = Modifier
                    .size(Dimens.size12x)
                    .clip(RoundedCornerShape(Dimens.size3x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary),
            ) {
                // matchParentSize makes the shimmer the size of the Box without changing how the
                // Box itself is measured.
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
        }
    }
}

/**
 * Takes the caller's modifier first so a Row can pass weight; height, clip and background are
 * appended after it.
 */
@Composable
fun FilterDropdownShimmer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(Dimens.size12x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundTertiary),
    ) {
        ShimmerEffect(modifier = Modifier.matchParentSize())
    }
}

/**
 * skeletonCount sets how many card placeholders are drawn; zero or a negative value draws no cards
 * and no dividers.
 */
@Composable
fun MyAdsLoadingContent(
    modifier: Modifier = Modifier,
    skeletonCount: Int = 5,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FiltersSectionShimmer()
        Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.size4x))
        // clip comes before background so only the top corners of the panel fill are rounded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = Dimens.size4x,
                        topEnd = Dimens.size4x,
                    ),
                )
                .background(MaterialTheme.colorScheme.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.size2x))
            SortControlShimmer(false)
            repeat(skeletonCount) { index ->
                ListingCardShimmer(false)
                // Dividers go only between cards: with a count of 5, indexes 0 to 3 each get one
                // and index 4 does not, giving 4 dividers.
                if (index < skeletonCount - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                        thickness = Dimens.size1dp,
                        color = MaterialTheme.colorScheme.borderDefault,
                    )
                }
            }
        }
    }
}
