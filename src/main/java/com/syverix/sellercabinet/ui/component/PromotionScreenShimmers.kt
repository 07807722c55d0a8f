/*
 * Draws placeholder skeletons for a promotion screen: a section header, a wallet service card and
 * a package offer card. Each placeholder is a Box that is clipped to a shape, filled with the
 * theme's backgroundTertiary colour and given a ShimmerEffect child, so the blocks follow the
 * outline of the content they stand in for. The three composables take no data and share no state,
 * so they can be placed in any order. Only SectionHeaderShimmer accepts a modifier; both card
 * skeletons always fill the available width.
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.surfacePrimary
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect

/**
 * Two stacked bars, a shorter title and a longer subtitle, sized as fractions of the width rather
 * than fixed dp, so they scale with the screen. The caller's modifier comes before fillMaxWidth
 * and the bottom padding, so any padding the caller adds sits outside this spacing.
 */
@Composable
fun SectionHeaderShimmer(
    modifier: Modifier = Modifier
) {
    // fillMaxWidth here is what the fractional widths below are measured against. For example, in
    // a 400dp wide column the title bar is 220dp and the subtitle bar 340dp. The bottom padding
    // only adds space below the header and does not change these widths.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.size2x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title shimmer
        Box(
            modifier = Modifier
                .fillMaxWidth(0.55f)
                .height(Dimens.size7x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(color = MaterialTheme.colorScheme.backgroundTertiary),
            contentAlignment = Alignment.TopStart
        ) {
            // Here the shimmer is given matchParentSize, so it covers exactly the Box's measured
            // size without affecting it. The card skeletons below call ShimmerEffect with its
            // default modifier instead.
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }

        // The Column uses Arrangement.Top, so this spacer alone sets the gap between the two bars.
        Spacer(modifier = Modifier.height(Dimens.size1x))

        // Subtitle shimmer
        Box(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .height(Dimens.size5x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(color = MaterialTheme.colorScheme.backgroundTertiary),
            contentAlignment = Alignment.TopStart
        ) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
    }
}

/**
 * Card skeleton with three parts: a row with a title and a chip at opposite ends, a row with a
 * circular badge, an amount block and a square button pushed to the far end, and a single
 * full-width body line. It uses the same card shape and surfacePrimary container colour as
 * PackageOfferCardShimmer.
 */
@Composable
fun WalletServiceCardShimmer() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.size4x),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfacePrimary)
    ) {
        // Padding is applied once here, so every row below is inset from the card edge by the same
        // amount.
        Column(modifier = Modifier.padding(Dimens.size2x)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title shimmer
                Box(
                    Modifier
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(color = MaterialTheme.colorScheme.backgroundTertiary)
                        .size(width = 90.dp, height = Dimens.size2_5x)
                ) {
                    ShimmerEffect()
                }

                // The weighted spacer takes whatever width the fixed-size title and chip leave,
                // which pins the chip to the trailing edge at any card width. For example, in a
                // 320dp row with the 90dp title, the spacer gets 230dp minus the chip width.
                Spacer(Modifier.weight(1f))

                // Chip shimmer
                Box(
                    Modifier
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(color = MaterialTheme.colorScheme.backgroundTertiary)
                        .size(width = Dimens.size10x, height = Dimens.size2_5x)
                ) {
                    ShimmerEffect()
                }
            }

            Spacer(Modifier.height(Dimens.size2x))

            // In every block, clip comes before background, so both the fill and anything the
            // shimmer child draws are confined to the shape. Here that shape is a circle for the
            // badge and rounded corners elsewhere.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Badge shimmer
                Box(
                    Modifier
                        .clip(CircleShape)
                        .background(color = MaterialTheme.colorScheme.backgroundTertiary)
                        .size(Dimens.size10x)
                ) {
                    ShimmerEffect()
                }
                Spacer(Modifier.width(Dimens.size2x))
                // Charge amount shimmer
                Box(
                    Modifier
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(color = MaterialTheme.colorScheme.backgroundTertiary)
                        .size(width = 110.dp, height = Dimens.size6x)
                ) {
                    ShimmerEffect()
                }
                // The second weighted spacer does the same job as the one in the first row,
                // pushing the plus-button block to the trailing edge.
                Spacer(Modifier.weight(1f))
                // Plus button shimmer
                Box(
                    Modifier
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(color = MaterialTheme.colorScheme.backgroundTertiary)
                        .size(Dimens.size11x)
                ) {
                    ShimmerEffect()
                }
            }

            Spacer(Modifier.height(Dimens.size2x))

            // Body line shimmer (single line only)
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(Dimens.size2_5x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(color = MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect()
            }
        }
    }
}

/**
 * Uses the same card frame and padding as WalletServiceCardShimmer, but with a wider title block,
 * a switch-sized block followed by a caption, a wide button block at the end of the row, and two
 * thinner body lines.
 */
@Composable
fun PackageOfferCardShimmer() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.size4x),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfacePrimary)
    ) {
        Column(modifier = Modifier.padding(Dimens.size2x)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title shimmer
                Box(
                    Modifier
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(color = MaterialTheme.colorScheme.backgroundTertiary)
                        .size(width = 160.dp, height = Dimens.size2_5x)
                ) {
                    ShimmerEffect()
                }
                // Weighted children are measured after fixed ones. If the 160dp title plus the
                // 110dp chip are wider than the row, this spacer gets no width at all.
                Spacer(Modifier.weight(1f))
                // Chip shimmer
                Box(
                    Modifier
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(color = MaterialTheme.colorScheme.backgroundTertiary)
                        .size(width = 110.dp, height = Dimens.size2_5x)
                ) {
                    ShimmerEffect()
                }
            }

            Spacer(Modifier.height(Dimens.size2x))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Switch shimmer
                Box(
                    Modifier
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(color = MaterialTheme.colorScheme.backgroundTertiary)
                        .size(width = 52.dp, height = Dimens.size7x)
                ) {
                    ShimmerEffect()
                }
                // This card mixes literal 12.dp gaps with Dimens steps. Every block width is
                // fixed, so only the weighted spacer after the caption absorbs changes in card
                // width.
                Spacer(Modifier.width(12.dp))
                // Caption shimmer
                Box(
                    Modifier
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(color = MaterialTheme.colorScheme.backgroundTertiary)
                        .size(width = 130.dp, height = Dimens.size3_5x)
                ) {
                    ShimmerEffect()
                }
                Spacer(Modifier.weight(1f))
                // Notch button shimmer
                Box(
                    Modifier
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(color = MaterialTheme.colorScheme.backgroundTertiary)
                        .size(width = Dimens.size20x, height = Dimens.size7x)
                ) {
                    ShimmerEffect()
                }
            }

            // The body lines here are Dimens.size2x tall, which is thinner than the wallet card's
            // single Dimens.size2_5x line.
            Spacer(Modifier.height(12.dp))

            // Body line shimmer (2 lines)
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(Dimens.size2x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(color = MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect()
            }
            Spacer(Modifier.height(Dimens.size1x))
            // This second bar is identical to the first and also fills the width, so the two show
            // as equal bars separated by Dimens.size1x.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(Dimens.size2x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(color = MaterialTheme.colorScheme.backgroundTertiary)
            ) {
                ShimmerEffect()
            }
        }
    }
}
