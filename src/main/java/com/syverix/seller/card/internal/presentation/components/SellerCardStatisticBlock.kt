/*
 * Draws a full-width row of seller statistics, giving one equal-width cell to each item, with thin
 * dividers between cells. SellerCardStatisticBlock walks the list in order and sends each
 * statistic kind to its own private composable. Labels come from the optional HeaderTexts and fall
 * back to empty text when it is null. Only the review cell raises an event: it sends
 * OnReviewClicked through the onEvent callback that the block passes down. The rating cell
 * measures the height of its number text and uses it to size its star row.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.palette.greyscale200
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.seller.card.domain.model.HeaderTexts
import com.syverix.seller.card.domain.model.SellerCardStatistic
import com.syverix.seller.card.internal.presentation.SellerCardEvent
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.compose.RatingComponent

/**
 * Draws cells in list order; an empty list leaves only the padded, background-filled row with no
 * cells.
 */
@Composable
internal fun SellerCardStatisticBlock(
    list: List<SellerCardStatistic>,
    texts: HeaderTexts?,
    modifier: Modifier = Modifier,
    onEvent: (event: SellerCardEvent) -> Unit = {}
) {
    // Modifiers apply from outside in, so padding comes before background and the colour fills
    // only the area inside the horizontal padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.size11x)
            .wrapContentHeight()
            .padding(horizontal = Dimens.size8x)
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Every cell gets weight(1f), so cells split the width equally; with three statistics,
        // each takes a third of what remains after the dividers.
        list.forEachIndexed { index, statistic ->
            when (statistic) {
                is SellerCardStatistic.SellerCardStatisticRating -> {
                    StatisticsRateBlock(
                        modifier = Modifier.weight(1f),
                        rating = statistic
                    )
                }

                is SellerCardStatistic.SellerCardStatisticMembership -> {
                    // A null texts still yields a Text, with an empty since label, so the number
                    // sits in the same position as when a label is present.
                    StatisticsMembershipBlock(
                        modifier = Modifier.weight(1f),
                        membership = statistic,
                        sinceLabel = texts?.sinceLabel ?: ""
                    )
                }

                is SellerCardStatistic.SellerCardStatisticReview -> {
                    StatisticsReviewBlock(
                        modifier = Modifier.weight(1f),
                        review = statistic,
                        reviewsLabel = texts?.reviewsLabel ?: "",
                        onEvent = onEvent
                    )
                }
            }

            // Adds a divider only after cells that are not the last, so three statistics get two
            // dividers and a single statistic gets none.
            if (index < list.lastIndex)
                VerticalDivider(
                    modifier = Modifier.padding(vertical = Dimens.size1x),
                    thickness = 1.dp,
                    color = greyscale200
                )
        }
    }
}

@Composable
private fun StatisticsRateBlock(
    rating: SellerCardStatistic.SellerCardStatisticRating,
    modifier: Modifier = Modifier
) {
    // Holds the measured text height in pixels, not dp, despite its name. Starting at 0 means the
    // first composition falls back to the size4x minimum for the stars.
    val heightDp = remember { mutableIntStateOf(0) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.onGloballyPositioned {
                // Writing this state after layout causes a recomposition, so the star height
                // follows the text height one pass later. Assigning the same height again does not
                // change the state.
                heightDp.intValue = it.size.height
            },
            text = rating.rating.toString(),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h3.bold
        )
        // The stars take the measured text height, but never less than size4x
        RatingComponent(
            modifier = Modifier
                .width(Dimens.size17x)
                .height(
                    LocalDensity.current.run { heightDp.intValue.toDp() }
                        .coerceAtLeast(Dimens.size4x)
                ),
            rating = rating.rating,
            starSize = Dimens.size3x,
            spacing = 2.dp
        )
    }
}

/**
 * Shows the membership value as a bold number above the since label.
 */
@Composable
private fun StatisticsMembershipBlock(
    membership: SellerCardStatistic.SellerCardStatisticMembership,
    sinceLabel: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = membership.value.toString(),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h3.bold
        )
        Text(
            text = sinceLabel,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body2
        )
    }
}

/**
 * Shows the review count above a label in the link colour, and the whole cell acts as one tap
 * target.
 */
@Composable
private fun StatisticsReviewBlock(
    review: SellerCardStatistic.SellerCardStatisticReview,
    reviewsLabel: String,
    modifier: Modifier = Modifier,
    onEvent: (event: SellerCardEvent) -> Unit = {}
) {
    // Because clickable wraps the caller's modifier, a tap anywhere in the column, on the count or
    // on the label, sends OnReviewClicked. Since enabled is hard-coded to true, the cell cannot be
    // made inert from outside.
    Column(
        modifier = modifier.clickable(
            enabled = true,
            onClick = { onEvent(SellerCardEvent.OnReviewClicked) }
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = review.value.toString(),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h3.bold
        )
        // The label uses the link colour, unlike the other cells, which marks this cell as the
        // tappable one.
        Text(
            text = reviewsLabel,
            color = MaterialTheme.colorScheme.textPrimaryLink,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body2
        )
    }
}
