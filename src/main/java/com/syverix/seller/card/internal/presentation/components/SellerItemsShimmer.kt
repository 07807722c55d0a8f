/*
 * Draws the loading placeholder for a seller's item grid: count rows, each holding two equal-width
 * cards. The tint is read once from the theme and passed to every card. Each card is an image
 * block over two text bars, each filled and clipped through ShimmerEffect.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.storybook.Dimens
import com.aldenex.compose.ShimmerEffect

@Composable
fun SellerItemsShimmer(modifier: Modifier = Modifier, count: Int = 3) {
    val shimmerTint = MaterialTheme.colorScheme.backgroundTertiary
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A count of 0 or less emits no rows, leaving only the empty background column; the
        // default of 3 gives six cards.
        repeat(count) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.size4x, top = Dimens.size4x, end = Dimens.size4x),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(2) {
                    SellerItemShimmer(
                        shimmerTint = shimmerTint,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

@Composable
fun SellerItemShimmer(
    shimmerTint: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val fileShape = Modifier
            .fillMaxWidth()
        ShimmerEffect(
            modifier = fileShape
                .aspectRatio(2f / 1.625f)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(shimmerTint),
        )
        Spacer(modifier = Modifier.height(Dimens.size2x))
        ShimmerEffect(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(Dimens.size5x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(shimmerTint),
        )
        Spacer(modifier = Modifier.height(Dimens.size1x))
        ShimmerEffect(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .height(Dimens.size4x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(shimmerTint),
        )
    }
}
