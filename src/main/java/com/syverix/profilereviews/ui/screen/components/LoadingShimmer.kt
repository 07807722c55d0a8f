/*
 * Draws a still loading placeholder of three cards, each with two short rounded bars above one
 * taller full-width bar. LoadingShimmer lays out the cards and gaps, and ShimmerLine draws each
 * bar as a sized, clipped, filled Spacer.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.aldenex.Dimens

/**
 * Default bar height for ShimmerLine; only the last bar of each card passes the taller
 * ACTION_LINE_HEIGHT instead.
 */
private val LINE_HEIGHT = 14.dp
private val ACTION_LINE_HEIGHT = 40.dp
private val LINE_RADIUS = 8.dp

@Composable
fun LoadingShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // index runs 0, 1, 2, so the card count 3 and the item < 2 check below must change
        // together, or a gap would trail the last card or go missing between two.
        repeat(3) { index ->
            val item = index
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(Dimens.size4x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Fractions are of the card's width inside its padding, so 0.7f and 0.5f give two
                // bars of staggered length.
                ShimmerLine(fraction = 0.7f)
                Spacer(Modifier.height(Dimens.size2x))
                ShimmerLine(fraction = 0.5f)
                Spacer(Modifier.height(Dimens.size4x))
                ShimmerLine(fraction = 1f, height = ACTION_LINE_HEIGHT)
            }
            // Gap between placeholder cards, none after the last one
            if (item < 2) {
                Spacer(Modifier.height(Dimens.size1x))
            }
        }
    }
}

@Composable
private fun ShimmerLine(
    fraction: Float,
    height: Dp = LINE_HEIGHT
) {
    // clip comes before background so the fill is drawn inside the rounded shape; in the other
    // order the corners would stay square.
    Spacer(
        Modifier
            .fillMaxWidth(fraction)
            .height(height)
            .clip(RoundedCornerShape(LINE_RADIUS))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
    )
}
