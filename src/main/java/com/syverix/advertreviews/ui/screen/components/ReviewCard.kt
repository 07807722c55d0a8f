/*
 * Renders one review as a vertical card with no state of its own. From top to bottom it shows a
 * header row with author, date and an optional reaction-menu button, then the deal line, tag
 * chips, comment text and seller reply. Each optional section after the deal line appears only
 * when its data is present. Its leading spacer sits inside the same condition, so a missing
 * section leaves no gap. The menu button is the only interaction: it reports the review's id
 * upward through onEvent.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syverix.advertreviews.domain.model.Review
import com.syverix.advertreviews.domain.model.SellerReplyStatus
import com.syverix.advertreviews.ui.R
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reviews_reaction_menu_content_description
import com.syverix.advertreviews.ui.screen.AdvertReviewsEvent
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import org.jetbrains.compose.resources.stringResource
import com.aldenex.Dimens

/**
 * The default onEvent ignores events, so a card built without a handler still shows the menu
 * button, but clicking it does nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReviewCard(
    review: Review,
    modifier: Modifier = Modifier,
    onEvent: (AdvertReviewsEvent) -> Unit = {},
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 gives the name and date column all width left after the button, keeping the
            // button at the row's end even for long names.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            ) {
                Text(
                    text = review.authorName,
                    style = MaterialTheme.appTypography.body1.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                )

                Text(
                    text = review.dateLabel,
                    style = MaterialTheme.appTypography.captionL,
                    color = MaterialTheme.colorScheme.textSecondary,
                )
            }

            // The menu button is shown only when the review offers reactions
            if (review.reactionMenu.isNotEmpty()) {
                IconButton(
                    onClick = { onEvent(AdvertReviewsEvent.OnReactionMenuClicked(review.id)) },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(Dimens.size10x)
                        .testTag("advert_reviews_reaction_menu_button"),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_dots_vertical),
                        contentDescription = stringResource(Res.string.reviews_reaction_menu_content_description),
                    )
                }
            }
        }

        // Fixed gap between the header row and the deal line, which is drawn in every case.
        Spacer(modifier = Modifier.height(Dimens.size2x))

        // Copying to a local lets the compiler smart-cast rating to non-null inside the branch
        // below.
        val rating = review.rating
        // Stars need both conditions: dealOccurred true with rating null, or a rating with
        // dealOccurred false, falls to the else branch and shows only dealLabel.
        if (review.dealOccurred && rating != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            ) {
                RatingStars(rating.toFloat(), Modifier, 16)

                // This Spacer adds to the Row's own spacedBy gap, so stars and label are separated
                // by both.
                Spacer(modifier = Modifier.width(Dimens.size1x))

                Text(
                    text = review.dealLabel,
                    style = MaterialTheme.appTypography.body1,
                    color = MaterialTheme.colorScheme.textSecondary,
                )
            }
        } else {
            Text(
                text = review.dealLabel,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary,
            )
        }

        if (review.tags.isNotEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.size2x))

            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
                verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            ) {
                // Each tag becomes a rounded chip, and FlowRow wraps chips onto new lines when
                // they run past the width, keeping the same spacing between lines.
                review.tags.forEach { tag ->
                    Text(
                        text = tag,
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.backgroundSecondary,
                                shape = RoundedCornerShape(Dimens.size1x),
                            )
                            .padding(
                                horizontal = Dimens.size1x,
                                vertical = 2.dp,
                            ),
                        style = MaterialTheme.appTypography.caption,
                        color = MaterialTheme.colorScheme.textPrimary,
                    )
                }
            }
        }

        // A null comment skips both spacer and text, while an empty non-null string still adds the
        // spacer.
        review.comment?.let { comment ->
            Spacer(modifier = Modifier.height(Dimens.size2x))

            Text(
                text = comment,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary,
            )
        }

        // A reply whose status is UNKNOWN is treated like no reply, so neither the larger spacer
        // nor the block appears.
        review.sellerReply
            ?.takeIf { reply -> reply.status != SellerReplyStatus.UNKNOWN }
            ?.let { sellerReply ->
                Spacer(modifier = Modifier.height(Dimens.size3x))
                SellerReplyBlock(sellerReply, Modifier.fillMaxWidth())
            }
    }
}
