/*
 * Draws a card that summarises an advert's reviews in two equal-width columns split by a thin
 * divider. The left column shows the formatted average rating above a StarRow when the rating is
 * positive; otherwise it shows a no-rating label and, when the state carries an info sheet, an
 * info icon. The right column shows the review count and its label. Every value comes from
 * AdvertReviewsBlockState, and taps are reported only through the callbacks, so the composables
 * keep no state of their own.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.advertreviews.ui.screen.components.formatRating
import com.syverix.bazaraki.R
import com.syverix.icons._16.Basic16
import com.syverix.icons._16.basic.icStarFill16
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.icInfo
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconSecondary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import kotlin.math.floor
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsBlockState

/**
 * Tint for filled stars in StarRow; unfilled stars use the theme's tertiary icon colour instead.
 */
val StarYellow = Color(0xFFFFC107)

@Composable
fun AdvertReviewsBlock(
    state: AdvertReviewsBlockState,
    onReviewsClick: () -> Unit,
    onInfoClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Any average of zero or below counts as no rating: 0.0 shows the no-rating label and leaves
    // the left column with no click handler.
    val hasRating = state.averageRating > 0.0
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(Dimens.size4x),
            )
            .padding(Dimens.size4x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both columns use weight(1f), so they share the width equally around the divider; then()
        // adds the click only when hasRating is true.
        Column(
            modifier = Modifier
                .weight(1f)
                .then(if (hasRating) Modifier.clickable(onClick = onReviewsClick) else Modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (hasRating) {
                Text(
                    text = formatRating(state.averageRating.toFloat()),
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.h3.bold,
                )
                // StarRow gets the raw Double, not the formatted text, so the stars are filled by
                // whole units of the unrounded value.
                StarRow(rating = state.averageRating)
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.advert_detail_no_rating),
                        color = MaterialTheme.colorScheme.textPrimary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography.h3.bold,
                    )
                    // The icon is shown only when infoSheet is non-null, and its title serves as
                    // the icon's accessibility description. onInfoClick receives no arguments, so
                    // the caller must read the sheet from its own state.
                    state.infoSheet?.also {
                        Icon(
                            imageVector = Basic24.icInfo,
                            contentDescription = it.title,
                            modifier = Modifier
                                .size(Dimens.iconSize)
                                .clickable(
                                    onClick = {
                                        onInfoClick()
                                    },
                                )
                                .testTag("advert_reviews_block_info_icon"),
                            tint = MaterialTheme.colorScheme.iconSecondary,
                        )
                    }
                }
            }
        }
        // A 1dp-wide, 44dp-tall divider in the secondary icon colour at 20% alpha; the zero
        // horizontal padding adds no space around it.
        Box(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .width(1.dp)
                .height(44.dp)
                .background(MaterialTheme.colorScheme.iconSecondary.copy(alpha = 0.2f)),
        )
        // Unlike the left column, this one is always clickable, including when the count is zero
        // or there is no rating.
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onReviewsClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The count is printed with toString(), so no locale grouping or plural handling is
            // applied here.
            Text(
                text = state.reviewsCount.toString(),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h3.bold,
            )
            // The label is shown exactly as it arrives in the state; any wording or plural form is
            // chosen before it reaches this block.
            Text(
                text = state.reviewsLabel,
                color = MaterialTheme.colorScheme.textPrimaryLink,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body2,
            )
        }
    }
}

/**
 * Draws starCount copies of the same star icon, and filled and empty stars differ only in tint.
 */
@Composable
fun StarRow(
    rating: Double,
    modifier: Modifier = Modifier,
    starCount: Int = 5,
) {
    // Only whole stars are filled; the fractional part of the rating is dropped.
    val filledStars = floor(rating).toInt()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // With a rating of 3.9 and five stars, filledStars is 3, so indices 0 to 2 are yellow and
        // 3 to 4 are tertiary. A rating above starCount fills every star, and a negative rating
        // fills none.
        repeat(starCount) { index ->
            val isFilled = index < filledStars
            // A null contentDescription keeps the stars silent for accessibility services; in
            // AdvertReviewsBlock the rating text above carries the value.
            Icon(
                imageVector = Basic16.icStarFill16,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (isFilled) {
                    StarYellow
                } else {
                    MaterialTheme.colorScheme.iconTertiary
                },
            )
        }
    }
}
