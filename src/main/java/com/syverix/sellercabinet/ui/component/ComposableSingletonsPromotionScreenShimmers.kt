/*
 * Holds composable lambdas that draw loading placeholders for the promotion screen. Three of them
 * only call SectionHeaderShimmer, WalletServiceCardShimmer and PackageOfferCardShimmer. The two
 * with a ColumnScope receiver build their shapes directly: one draws a header row and the other a
 * block of three bars. Each shape is a Box that is clipped to its corner shape, filled with
 * backgroundTertiary and overlaid with ShimmerEffect sized by matchParentSize. Each lambda is a
 * val of an object, so it is created once and reused.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.syverix.palette.backgroundTertiary
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect

/**
 * Shimmer-композиции экрана продвижения.
 */
internal object ComposableSingletonsPromotionScreenShimmers {
    /** Shimmer для section header. */
    @JvmField
    val lambda_518937483: @Composable () -> Unit = {
        SectionHeaderShimmer()
    }

    /** Shimmer для ряда service card кошелька. */
    @JvmField
    val lambda_1624117169: @Composable () -> Unit = {
        WalletServiceCardShimmer()
    }

    /** Shimmer для карточки пакета. */
    @JvmField
    val lambda_987093641: @Composable () -> Unit = {
        PackageOfferCardShimmer()
    }

    /**
     * Shimmer для section header — круг, полоса текста и место под иконку.
     */
    @JvmField
    val lambda402879610: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size3x,
                    end = Dimens.size2x,
                    bottom = Dimens.size3x,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This is the round avatar placeholder: a size10x square clipped by CircleShape.
            Box(
                modifier = Modifier
                    .size(Dimens.size10x)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.backgroundTertiary),
            ) {
                // matchParentSize stretches the shimmer to the Box's size without changing that
                // size, and the Box's clip keeps the shimmer inside the circle.
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            Spacer(modifier = Modifier.width(Dimens.size3x))
            // weight(1f) from RowScope gives this bar all the width that is left over: the row
            // width minus the start and end padding, size10x, size3x, size4x and iconSize.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(Dimens.size6x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary),
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            Spacer(modifier = Modifier.width(Dimens.size4x))
            // This empty Spacer reserves iconSize at the end of the row, so the weighted bar
            // shrinks by that amount.
            Spacer(modifier = Modifier.size(Dimens.iconSize))
        }
    }

    /** Shimmer для promo-блока — три ряда разной ширины. */
    @JvmField
    val lambda_1758186708: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.size4x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            horizontalAlignment = Alignment.Start,
        ) {
            // spacedBy(size2x) puts a size2x gap between the three bars. Each width fraction is
            // taken from the width left inside the size4x padding, so a 300 dp inner width gives
            // this bar 210 dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(Dimens.size6x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary),
                contentAlignment = Alignment.TopStart,
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            // This bar is half width and uses the lower height of size5x, so a 300 dp inner width
            // makes it 150 dp wide.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(Dimens.size5x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary),
                contentAlignment = Alignment.TopStart,
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            // This full-width thin line has a height of size2x and the smaller size1x corner
            // radius.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.size2x)
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(MaterialTheme.colorScheme.backgroundTertiary),
                contentAlignment = Alignment.TopStart,
            ) {
                // This is the same overlay as on the other bars; without it, this row would show
                // only the static fill.
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
        }
    }
}
