/*
 * Draws a static loading skeleton for a seller card screen, stacking placeholders for the header,
 * tabs, filter row and item list from top to bottom. The public entry point reads one placeholder
 * color from the Material theme and passes it to each private section builder. Each placeholder is
 * a ShimmerEffect whose modifier chain sets its size, clips it to a shape and then paints it with
 * that color.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.storybook.Dimens
import com.aldenex.compose.ShimmerEffect

/**
 * The avatar placeholder is a 120.dp square, clipped to a circle where it is drawn.
 */
private val AvatarShimmerSize = 120.dp
private val StatsItemWidth = 60.dp
private val TabShimmerHeight = 14.dp
private val FilterChipWidth = 80.dp
/**
 * Filter chips are 32.dp tall. Halving this gives a 16.dp corner radius, which rounds each chip
 * into a full pill.
 */
private val FilterChipHeight = 32.dp

@Composable
fun SellerCardContentShimmer(
    modifier: Modifier = Modifier,
) {
    // The color is read once here, so the header, tabs and filter row share the same tertiary tint
    // against the primary background of the outer column.
    val shimmerColor = MaterialTheme.colorScheme.backgroundTertiary

    // fillMaxSize makes the skeleton cover the whole area the caller allows, with the sections
    // stacked from the top and aligned to the start edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Шиммер для SellerHeader
        HeaderShimmer(color = shimmerColor)

        // Шиммер для SellerTabs
        TabsShimmer(color = shimmerColor)

        // Шиммер для SellerFilterRow
        FilterRowShimmer(color = shimmerColor)

        // Unlike the three sections above, this call gets no color argument.
        SellerItemsShimmer()
    }
}

@Composable
private fun HeaderShimmer(
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The two padding calls add together. The first adds horizontal insets, and the second adds
    // only top and bottom because its start and end are zero.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size8x)
            .padding(
                top = Dimens.size4x,
                bottom = Dimens.size6x,
                start = 0.dp,
                end = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Avatar
        ShimmerEffect(
            modifier = Modifier
                .size(AvatarShimmerSize)
                .clip(CircleShape)
                .background(color),
        )

        Spacer(modifier = Modifier.height(Dimens.size2x))

        // Name & Badge row
        ShimmerEffect(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(Dimens.size6x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(color),
        )

        // The 0.5f width of the name bar above is half the width left after the horizontal
        // padding, not half the screen.
        Spacer(modifier = Modifier.height(Dimens.size4x))

        // Stats
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The index controls spacing. Indices 0 and 1 get a trailing gap and index 2 gets
            // none, so three stat blocks sit between two gaps and are centered as a group.
            repeat(3) { i ->
                ShimmerEffect(
                    modifier = Modifier
                        .width(StatsItemWidth)
                        .height(Dimens.size10x)
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(color),
                )
                if (i < 2) Spacer(modifier = Modifier.width(Dimens.size6x))
            }
        }
    }
}

@Composable
private fun FilterRowShimmer(
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Only the top and start are padded, so the row runs to the right edge. spacedBy puts the same
    // gap between the toggle circle and each chip.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = Dimens.size4x,
                bottom = 0.dp,
                start = Dimens.size4x,
                end = 0.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Toggle switch placeholder
        ShimmerEffect(
            modifier = Modifier
                .size(Dimens.size8x)
                .clip(CircleShape)
                .background(color),
        )

        // Category chip
        ShimmerEffect(
            modifier = Modifier
                .width(110.dp)
                .height(FilterChipHeight)
                .clip(RoundedCornerShape(FilterChipHeight / 2))
                .background(color),
        )

        // Time chip
        ShimmerEffect(
            modifier = Modifier
                .width(FilterChipWidth)
                .height(FilterChipHeight)
                .clip(RoundedCornerShape(FilterChipHeight / 2))
                .background(color),
        )
    }
}

@Composable
private fun TabsShimmer(
    color: Color,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts gaps only between the three tab bars, not before the first or after the last.
    // The vertical padding sets the row height around the 14.dp bars.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.size4x,
                vertical = Dimens.size3x,
            ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size8x),
        verticalAlignment = Alignment.Top,
    ) {
        // clip comes before background, so the color is painted only inside the rounded shape. If
        // the order were reversed, square corners would show.
        ShimmerEffect(
            modifier = Modifier
                .width(80.dp)
                .height(TabShimmerHeight)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(color),
        )
        ShimmerEffect(
            modifier = Modifier
                .width(90.dp)
                .height(TabShimmerHeight)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(color),
        )
        ShimmerEffect(
            modifier = Modifier
                .width(65.dp)
                .height(TabShimmerHeight)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(color),
        )
    }
}
