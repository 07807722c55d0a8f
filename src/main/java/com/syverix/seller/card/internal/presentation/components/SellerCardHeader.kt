/*
 * Builds the top section of a seller card: a round logo on a colour taken from ecosystemColor, a
 * ring around it, a badge if the seller is verified, then the title block and an optional
 * statistics row. The logo, ring and badge share one Box, so each later child draws over the
 * earlier ones in the same 132dp area. The same onAction callback goes to both the title block and
 * the statistics block, so events from either reach one caller handler.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.borderDefault
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.transparent
import com.syverix.seller.card.domain.model.HeaderTexts
import com.syverix.seller.card.domain.model.SellerCardStatistic
import com.syverix.seller.card.internal.presentation.SellerCardEvent
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage

@Composable
fun SellerCardHeader(
    sellerName: String,
    sellerLogo: String?,
    ecosystemColor: String?,
    verified: Boolean,
    isSubscribed: Boolean,
    headerTexts: HeaderTexts?,
    statistics: List<SellerCardStatistic>,
    modifier: Modifier = Modifier,
    onAction: (SellerCardEvent) -> Unit = {}
) {
    // The radius of 66dp is half of the 132dp logo size, so the clip, the background and the ring
    // all form full circles.
    val logoShape = RoundedCornerShape(66.dp)
    // Unparseable color strings fall back to the theme background
    val avatarBackground = ecosystemColor
        ?.let { rawColor ->
            runCatching { Color(android.graphics.Color.parseColor(rawColor)) }.getOrNull()
        }
        ?: MaterialTheme.colorScheme.backgroundPrimary

    // Only the bottom corners are rounded by size4x, so the top edge stays square. The bottom
    // padding keeps the content clear of the curve.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.background,
                RoundedCornerShape(
                    bottomStart = Dimens.size4x,
                    bottomEnd = Dimens.size4x
                )
            )
            .padding(bottom = Dimens.size4x),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Clip and background use the same shape, which keeps both the avatar colour and the
            // image inside the circle. ContentScale.Inside shrinks large logos but never enlarges
            // small ones, so the avatar colour shows around a small logo.
            AppAsyncImage(
                modifier = Modifier
                    .size(132.dp)
                    .clip(logoShape)
                    .background(avatarBackground, logoShape),
                url = sellerLogo,
                contentScale = ContentScale.Inside,
                shape = logoShape
            )

            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // This box has a transparent fill, so only its 2dp border shows. The border is
                // drawn on top of the image's edge.
                Box(
                    modifier = Modifier
                        .size(132.dp)
                        .background(
                            transparent,
                            logoShape
                        )
                        .border(
                            width = 2.dp,
                            color = if (verified) {
                                // Verified sellers get a ring in the same link colour as the badge
                                // tint. Other sellers get the default border colour.
                                MaterialTheme.colorScheme.textPrimaryLink
                            } else {
                                MaterialTheme.colorScheme.borderDefault
                            },
                            shape = logoShape
                        ),
                )
                if (verified) {
                    // The badge is anchored to the bottom-end corner of the 132dp overlay and
                    // inset by size1x, so it overlaps the ring.
                    EMongoliaIcon(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = Dimens.size1x, bottom = Dimens.size1x)
                            .size(Dimens.iconSizeL)
                    )
                }
            }

        }

        // isSubscribed is passed through unchanged to the title block.
        SellersCardTitleBlock(
            title = sellerName,
            isSubscribed = isSubscribed,
            onAction = onAction
        )

        // When the statistics list is empty, the whole row is left out, including its size2x
        // bottom padding. headerTexts may be null and is passed on as it is.
        if (statistics.isNotEmpty()) {
            SellerCardStatisticBlock(
                list = statistics,
                texts = headerTexts,
                onEvent = onAction,
                modifier = Modifier.padding(bottom = Dimens.size2x)
            )
        }
    }
}
