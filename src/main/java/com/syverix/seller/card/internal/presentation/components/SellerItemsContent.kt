/*
 * Builds the seller's adverts section of a lazy list. sellerItems adds a scrollable row of filter
 * chips when filters exist, then picks one of four bodies from SellerItemsState: a shimmer, an
 * error panel, a two-column grid of advert tiles with a footer, or an empty message. Each tile
 * stacks AdvertImage with an optional promotion badge, a price line from sellerAdvertPriceLabel, a
 * title and AdvertReviewsRow. Clicks, chip actions, retry and tile impressions are passed on to
 * the caller's lambdas. minContentHeight stretches only the error and empty panels, through
 * applyMinHeight.
 */
package com.syverix.seller.card.internal.presentation.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.syverix.models.domain.FastFilter
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.decorBanana600
import com.syverix.palette.greyscale900
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.seller.card.R
import com.syverix.seller.card.domain.model.Promotion
import com.syverix.seller.card.domain.model.ReviewsSummary
import com.syverix.seller.card.domain.model.SellerAdvert
import com.syverix.seller.card.internal.presentation.SellerCardTestTags
import com.syverix.seller.card.internal.presentation.model.SellerItemsState
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.compose.FilterChipItem
import com.aldenex.compose.TemporaryProblem

@Composable
private fun AdvertImage(
    imageUrl: String?,
    promotion: Promotion?,
    modifier: Modifier = Modifier,
) {
    // The same shape clips both the Box and the image, so the grey background and the cropped
    // picture share rounded corners.
    val shape = RoundedCornerShape(Dimens.size2x)

    // The 208:169 ratio gives every tile's image the same height for a given column width,
    // whatever the source image size, so the two tiles in a row line up.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(208f / 169f)
            .clip(shape)
            .background(MaterialTheme.colorScheme.backgroundSecondary),
    ) {
        // The same placeholder is shown while loading and on failure. A null imageUrl also ends up
        // in one of these slots rather than leaving the box empty.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape),
            loading = { AdItemPlaceholder() },
            error = { AdItemPlaceholder() },
            contentScale = ContentScale.Crop,
        )

        // The badge is drawn after the image inside the Box, so it sits on top of the picture at
        // the top-left corner.
        promotion?.let {
            PromotionBadge(
                label = it.label,
                colorHex = it.color,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(Dimens.size1x),
            )
        }
    }
}

@Composable
private fun PromotionBadge(
    label: String,
    colorHex: String,
    modifier: Modifier = Modifier,
) {
    // parseColor throws on a malformed string such as "red1" or "#12". runCatching turns that into
    // a transparent badge, so the label text still shows on the image without a colored pill.
    val badgeColor = runCatching { Color(AndroidColor.parseColor(colorHex)) }
        .getOrDefault(Color.Transparent)

    Box(
        modifier = modifier
            .background(
                color = badgeColor,
                shape = RoundedCornerShape(Dimens.size1x),
            )
            .padding(horizontal = Dimens.size2x, vertical = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text color is fixed rather than taken from the theme, so it stays the same on any
        // badge color.
        Text(
            text = label,
            color = greyscale900,
            style = MaterialTheme.appTypography.h4.bold,
        )
    }
}

@Composable
private fun AdvertPrice(
    price: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes the Text take the whole row width, so a long price is cut to one line
        // with an ellipsis instead of pushing past the tile.
        Text(
            text = price,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun AdvertTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.textPrimary,
        style = MaterialTheme.appTypography.body2,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

@Composable
internal fun AdvertReviewsRow(
    summary: ReviewsSummary?,
    noReviewsInTest: Boolean,
    modifier: Modifier = Modifier,
) {
    // Nothing is emitted when there is no summary, so the tile has no gap for a reviews row.
    if (summary == null) return

    val label = summary.totalReviewsLabel
    // hasRating and labelVisible are only inputs to resolveSellerReviewsRender. Which parts appear
    // is decided by its showRatingTag, showLabel and isHidden flags.
    val hasRating = summary.averageRating > 0f
    val labelVisible = label.isNotBlank()
    val sellerRender = resolveSellerReviewsRender(
        reviewsState = summary.reviewsState,
        hasRating = hasRating,
        hasLabel = labelVisible,
        noReviewsInTest = noReviewsInTest,
    )
    // Returning here skips the Spacer below as well, so the 1x gap above the row only exists when
    // something is drawn.
    if (sellerRender.isHidden) return

    // This Spacer is emitted into the caller's Column as a sibling of the Row, which puts the gap
    // above the reviews row.
    Spacer(Modifier.height(Dimens.size1x))
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (sellerRender.showRatingTag) {
            // formatRating keeps one decimal place, so 4.46 shows as "4.5" and 4.0 as "4.0".
            Text(
                text = formatRating(summary.averageRating),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.bold,
                maxLines = 1,
            )
            Spacer(Modifier.width(Dimens.size1x))
            Icon(
                painter = painterResource(com.syverix.icons.R.drawable.ic_star_fill_16),
                contentDescription = null,
                modifier = Modifier.size(Dimens.size4x),
                tint = decorBanana600,
            )
        }

        if (sellerRender.showLabel) {
            // The gap between star and label is added only when both the rating and the label are
            // shown. A label on its own starts flush at the row's left edge.
            if (sellerRender.showRatingTag) {
                Spacer(Modifier.width(Dimens.size2x))
            }
            Text(
                text = label,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun FilterRow(
    filters: List<FastFilter>,
    onFilterChipClicked: (FastFilter) -> Unit,
    onFilterChipCleared: (FastFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is on the start and top only. The trailing Spacer inside the scrolling content
    // supplies the end gap, so the last chip can scroll clear of the edge.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = Dimens.size4x, top = Dimens.size4x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each chip gets a test tag built from its slug, and its click and clear actions pass that
        // filter back unchanged.
        filters.forEach { filter ->
            FilterChipItem(
                modifier = Modifier.testTag(SellerCardTestTags.filterChip(filter.slug)),
                filter = filter,
                onClick = { onFilterChipClicked(filter) },
                onClear = { onFilterChipCleared(filter) },
            )
        }
        // Trailing spacer after the last chip.
        Spacer(Modifier.width(Dimens.size4x))
    }
}

/**
 * @param onCardShown Invoked when an advert tile enters composition, once per advert id.
 */
fun LazyListScope.sellerItems(
    state: SellerItemsState,
    minContentHeight: Dp,
    onAdvertClicked: (advertId: String) -> Unit,
    onFilterChipClicked: (FastFilter) -> Unit,
    onFilterChipCleared: (FastFilter) -> Unit,
    onRetry: () -> Unit,
    onCardShown: (SellerAdvert) -> Unit,
) {
    // The filter row is added before the state branches, so it stays visible while loading, on
    // error and when the list is empty.
    if (state.filters.isNotEmpty()) {
        item(key = "seller_items_filters") {
            FilterRow(
                filters = state.filters,
                onFilterChipClicked = onFilterChipClicked,
                onFilterChipCleared = onFilterChipCleared,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            )
        }
    }

    when {
        // The shimmer replaces content only on a first load. Once adverts exist, a load goes
        // through isLoadingMore and the footer spinner instead.
        state.isLoading && state.adverts.isEmpty() -> {
            item(key = "seller_items_shimmer") {
                SellerItemsShimmer()
            }
        }

        // An error hides the list only when nothing has been loaded yet. With adverts already
        // present, the grid keeps showing and the error is not displayed.
        state.error != null && state.adverts.isEmpty() -> {
            item(key = "seller_items_error") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .applyMinHeight(minContentHeight)
                        .background(MaterialTheme.colorScheme.backgroundPrimary),
                ) {
                    // A null or empty error message falls back to the generic description string.
                    TemporaryProblem(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.common_error_title),
                        text = state.error.message.takeIf { it.isNotEmpty() }
                            ?: stringResource(R.string.common_error_description),
                        buttonText = stringResource(R.string.common_error_btn),
                        onClick = onRetry,
                    )
                }
            }
        }

        state.adverts.isNotEmpty() -> {
            // The unit comes from the first filter with a non-blank measureUnit. With no such
            // filter it is the empty string, and salaries are then shown bare.
            val measureUnit =
                state.filters.firstOrNull { !it.measureUnit.isNullOrBlank() }?.measureUnit.orEmpty()
            // Pairs become grid rows. For example, 5 adverts give 3 rows, the last holding one
            // advert.
            val pairs = state.adverts.chunked(2)
            // Each key combines the row index with its first advert's id. The index keeps keys
            // unique, and the id changes the key when a different advert moves into that row.
            items(
                count = pairs.size,
                key = { index ->
                    val pair = pairs[index]
                    "seller_items_row_${index}_${pair.first().id}"
                },
            ) { index ->
                val pair = pairs[index]
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.backgroundPrimary)
                        .padding(start = Dimens.size4x, top = Dimens.size4x, end = Dimens.size4x),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Every tile takes weight 1f, so two tiles split the row equally, less the 2x
                    // spacing.
                    pair.forEach { ad ->
                        SellerAdvertItem(
                            advert = ad,
                            measureUnit = measureUnit,
                            noReviewsInTest = state.noReviewsInTest,
                            onCardShown = onCardShown,
                            onClick = { onAdvertClicked(ad.id.toString()) },
                            modifier = Modifier.weight(1f),
                        )
                    }
                    // A lone last advert gets an empty weighted partner, so it keeps half width
                    // instead of stretching across the row.
                    if (pair.size == 1) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
            // The footer is always present under the grid. Its padding keeps a bottom margin, and
            // the spinner appears inside it only while more adverts load.
            item(key = "seller_items_footer") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.backgroundPrimary)
                        .padding(Dimens.size4x),
                    contentAlignment = Alignment.Center,
                ) {
                    if (state.isLoadingMore) {
                        CircularProgressIndicator(Modifier.size(Dimens.size6x))
                    }
                }
            }
        }

        else -> {
            // Reached when adverts are empty with no loading and no error. Missing texts show as
            // empty strings rather than hiding the panel.
            item(key = "seller_items_empty") {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .applyMinHeight(minContentHeight)
                        .background(MaterialTheme.colorScheme.backgroundPrimary)
                        .padding(Dimens.size8x),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = state.sellerItemTexts?.emptyTitle.orEmpty(),
                        color = MaterialTheme.colorScheme.textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography.body1,
                    )
                    Text(
                        text = state.sellerItemTexts?.emptySubtitle.orEmpty(),
                        color = MaterialTheme.colorScheme.textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography.body2,
                    )
                }
            }
        }
    }
}

/**
 * Only a positive height is applied, so a zero minContentHeight adds no constraint. defaultMinSize
 * only sets a minimum where the incoming constraints leave one open.
 */
private fun Modifier.applyMinHeight(minHeight: Dp): Modifier =
    if (minHeight > 0.dp) defaultMinSize(minHeight = minHeight) else this

/**
 * The rating is scaled by ten, rounded, then split into whole and tenths digits. For example, 3.96
 * gives 39.6, rounds to 40, and prints "4.0". Ties round to even, so 4.25 gives 42.5, rounds to
 * 42, and prints "4.2".
 */
private fun formatRating(rating: Float): String {
    val rounded = kotlin.math.round(rating * 10).toInt()
    return "${rounded / 10}.${rounded % 10}"
}

@Composable
private fun sellerAdvertPriceLabel(advert: SellerAdvert, measureUnit: String): String {
    // The string is read before the branch so the same resource lookup happens on every
    // composition, whichever case wins.
    val negotiable = stringResource(R.string.negotiable)
    return when {
        // A non-empty price wins over everything else. A salary counts only if it is not blank,
        // and it is prefixed with the unit without a space. Negotiable comes next, and otherwise
        // the price line is empty.
        advert.price.orEmpty().isNotEmpty() -> advert.price.orEmpty()
        !advert.salary.isNullOrBlank() -> "$measureUnit${advert.salary}"
        advert.isNegotiable -> negotiable
        else -> ""
    }
}

@Composable
@Suppress("MagicNumber", "FunctionMaxLength")
private fun SellerAdvertItem(
    advert: SellerAdvert,
    measureUnit: String,
    noReviewsInTest: Boolean,
    onCardShown: (SellerAdvert) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Report the advert as shown; keyed on the advert id so a recycled slot
    // showing another advert reports again.
    LaunchedEffect(advert.id) { onCardShown(advert) }

    // The click area is the whole column, image through reviews. The bottom padding sits inside
    // it, below the last line of content.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(bottom = Dimens.size4x),
    ) {
        AdvertImage(
            imageUrl = advert.imageUrl,
            promotion = advert.promotion,
        )

        Spacer(Modifier.height(Dimens.size2x))

        // The unit passed in is shared by every tile in the section, so all salaries use the same
        // prefix.
        AdvertPrice(sellerAdvertPriceLabel(advert, measureUnit))
        Spacer(Modifier.height(Dimens.size1x))
        AdvertTitle(title = advert.title)

        // Whether any reviews line appears, and which parts, is decided inside AdvertReviewsRow.
        // It may emit nothing at all.
        AdvertReviewsRow(summary = advert.reviewsSummary, noReviewsInTest = noReviewsInTest)
    }
}
