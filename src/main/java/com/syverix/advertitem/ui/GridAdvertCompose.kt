/*
 * Draws one advert as a clickable grid card: a photo block with overlays, then a price row with a
 * favourite toggle, optional credit labels, a title, optional reviews and a city and time line.
 * The whole card sends the item to onItemClick, while the favourite and Emongolia callbacks are
 * passed down to child composables. ImageBlock stacks its overlays in one Box, and children
 * declared later draw on top of earlier ones.
 */
package com.syverix.advertitem.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage

import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.advertitem.domain.model.EmongoliaInfo
import com.syverix.advertitem.ui.resources.Res
import com.syverix.advertitem.ui.resources.call_for_price
import com.syverix.palette.fromHex
import com.syverix.palette.greyscale0
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import org.jetbrains.compose.resources.stringResource

@Composable
internal fun GridAdvertCompose(
    item: AdvertItem,
    emongoliaEnabled: Boolean,
    onItemClick: (AdvertItem) -> Unit,
    onFavoriteClick: (item: AdvertItem, isFavorite: Boolean) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping comes before clickable so the ripple stays inside the rounded corners. The
    // interaction source is remembered so that one instance is kept across recompositions.
    Column(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onItemClick(item) },
            )
    ) {
        ImageBlock(item)
        Spacer(Modifier.height(Dimens.size2x))
        Row(verticalAlignment = Alignment.Top) {
            // weight(1f) gives the FlowRow all width left after FavoriteIcon, so the icon keeps
            // its size at the end and price pieces wrap to a new line instead of pushing it out.
            FlowRow(modifier = Modifier.weight(1f)) {
                // Fallback chain: priceText, then priceDescription, then the localized
                // call_for_price string. For example, a null priceText with priceDescription
                // "Negotiable" shows "Negotiable".
                val priceText = item.priceText ?: item.priceDescription
                ?: stringResource(Res.string.call_for_price)
                // alignByBaseline on every FlowRow child lines up the h3 price, the body1 start
                // price and the label on one text baseline despite their different sizes.
                Text(
                    text = priceText,
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.appTypography.h3.medium.copy(
                        color = MaterialTheme.colorScheme.textPrimary
                    )
                )

                // Both null and empty values skip the struck-through start price, so no blank gap
                // is left after the main price.
                if (!item.startPriceText.isNullOrEmpty()) {
                    Text(
                        text = item.startPriceText ?: "",
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.appTypography.body1.copy(
                            color = MaterialTheme.colorScheme.textSecondary,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    )
                }
                // The padding is applied before baseline alignment, so the gap after the prices
                // counts from the label's own edge.
                EmongoliaLabel(
                    info = item.user.emongoliaInfo,
                    showVerified = emongoliaEnabled,
                    modifier = Modifier.padding(start = Dimens.size2x).alignByBaseline(),
                    onClick = onEmongoliaClick,
                )
            }
            // The lambda binds this card's item, so the caller gets both the advert and the new
            // favourite state.
            FavoriteIcon(
                item.isFavorite, { isFavorite -> onFavoriteClick(item, isFavorite) },
                modifier = Modifier.padding(end = Dimens.size1x)
            )
        }
        // The spacer sits inside the branch, so cards without credit labels get no extra gap.
        if (item.isInCreditBank) {
            Spacer(Modifier.height(Dimens.size1x))
            CreditLabels(info = item.creditInfo)
        }
        Spacer(Modifier.height(Dimens.size1x))

        // A null title becomes empty, and trimming drops edge whitespace before the two-line
        // ellipsis limit is applied.
        val title = item.title.orEmpty().trim()
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.appTypography.body2
        )
        // The reviews row and its spacer are added only when a summary exists.
        if (item.reviewsSummary != null) {
            Spacer(Modifier.height(Dimens.size1x))
            AdvertReviewsRow(item.reviewsSummary)
        }
        Spacer(Modifier.height(Dimens.size1x))
        // Bottom padding gives the last line room inside the card's click area.
        Text(
            text = item.cityAndTimeText.orEmpty(),
            modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.size1x),
            style = MaterialTheme.appTypography.body2.copy(
                color = MaterialTheme.colorScheme.textSecondary
            )
        )
    }
}

@Composable
internal fun ImageBlock(
    item: AdvertItem,
) {
    Box {
        // Loading and error both show the same greyscale0 fill, and aspectRatio(1.41f) fixes the
        // height from the width in every state: a 200dp width gives about 141.8dp.
        SubcomposeAsyncImage(
            model = item.images.firstOrNull().orEmpty(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.41f).clip(RoundedCornerShape(Dimens.size2x)),
            loading = {
                Box(Modifier.fillMaxSize().background(greyscale0))
            },
            error = {
                Box(Modifier.fillMaxSize().background(greyscale0))
            },
            contentScale = ContentScale.Crop,
        )
        // PremiumLabel uses the Box's default top-start position, so it sits behind anything
        // declared after it.
        PremiumLabel(
            item = item,
            modifier = Modifier.padding(Dimens.size1x)
        )
        // The logo tile is drawn only when the logo is neither null nor empty.
        if (!item.user.logo.isNullOrEmpty()) {
            val color = item.user.cardHeaderColour.orEmpty()
            // A leading '#' is removed before parsing, so "#1A2B3C" is passed as "1A2B3C".
            val colorStr = color.replace("#", "")
            // Falls back to the neutral colour when the header colour is missing or not valid hex
            val headerColor = if (colorStr.isNotEmpty()) {
                try {
                    Color.fromHex(colorStr)
                } catch (_: Exception) {
                    greyscale0
                }
            } else {
                greyscale0
            }
            // Modifier order matters here: the outer padding offsets the tile from the corner,
            // then clip and background form the coloured rounded tile, and the inner padding
            // insets the logo inside it.
            AsyncImage(
                model = item.user.logo,
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.size11x, Dimens.size8x)
                    .align(Alignment.TopEnd)
                    .padding(top = Dimens.size1x, end = Dimens.size1x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(headerColor)
                    .padding(Dimens.size1x),
                contentScale = ContentScale.Fit,
            )
        }
        // Labels are pinned to the bottom-start corner of the image, opposite the logo's top-end
        // corner.
        LabelListCompose(
            labels = item.labels,
            modifier = Modifier.align(Alignment.BottomStart).padding(start = Dimens.size1x, bottom = Dimens.size1x),
        )
        // Called in this BoxScope, so it can align itself within the image box.
        ViewedLabel(item = item)
    }
}
