/*
 * Renders one finished review as a card: a thumbnail and header with the advert title, executor,
 * publish badge and date, then a body with the rating, status label, tags, comment and seller
 * reply. CompletedReviewCard first reduces the review's state into local values, and every later
 * UI decision reads only those values. The comment and the seller reply text both go through
 * ExpandableComment. That helper clamps the text to a line limit and reveals the full text once,
 * when the reader taps the show-more link.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.profilereviews.domain.model.ProfileSellerReply
import com.syverix.profilereviews.domain.model.PublishStatus
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import kotlinx.collections.immutable.ImmutableList

private val ThumbnailSize = 80.dp
/**
 * Spacing shared by the title/executor group, the badge row and the gap between the badge and the
 * date.
 */
private val HeaderGap = 6.dp


/**
 * The title text is the only part that calls onClick; the thumbnail and body are not clickable.
 */
@Composable
internal fun CompletedReviewCard(
    review: ProfileReview,
    texts: ProfileReviewsUiTexts,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These vals have no initializer and are assigned once in every branch of the exhaustive when
    // below. Adding a new State subtype fails to compile until the new branch sets all four.
    val publishStatus: PublishStatus
    val statusLabel: String
    val rating: Int?
    val qualityTags: ImmutableList<String>?
    when (val state = review.state) {
        is ProfileReview.State.CompletedSuccess -> {
            publishStatus = state.publishStatus
            statusLabel = texts.serviceCompleted
            rating = state.rating
            qualityTags = state.qualityTags
        }

        is ProfileReview.State.CompletedFailed -> {
            publishStatus = state.publishStatus
            statusLabel = texts.serviceNotCompleted
            // A failed review has no rating, so its reason tags fill the same chip row as the
            // success tags.
            qualityTags = state.reasonTags
            rating = null
        }

        // Pending gets an empty status label, which suppresses every status text further down, and
        // an UNKNOWN status for the badge.
        ProfileReview.State.Pending -> {
            publishStatus = PublishStatus.UNKNOWN
            statusLabel = ""
            qualityTags = null
            rating = null
        }
    }
    // Kept as a separate when because only the two completed states carry a comment.
    val comment = when (val state = review.state) {
        is ProfileReview.State.CompletedSuccess -> state.comment
        is ProfileReview.State.CompletedFailed -> state.comment
        ProfileReview.State.Pending -> null
    }
    // Whitespace-only comments count as absent, so a comment of "  " shows no comment block.
    val commentText = comment?.takeIf { it.isNotBlank() }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.size3x),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
            verticalAlignment = Alignment.Top,
        ) {
            AppAsyncImage(
                url = review.adImageUrl,
                modifier = Modifier
                    .size(ThumbnailSize)
                    .padding(top = Dimens.size1x),
                shape = RoundedCornerShape(Dimens.size3x),
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HeaderGap),
            ) {
                Column {
                    Text(
                        text = review.advertTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onClick),
                        style = MaterialTheme.appTypography.body1.bold,
                        color = MaterialTheme.colorScheme.textPrimary,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        text = review.executorName,
                        style = MaterialTheme.appTypography.body2,
                        color = MaterialTheme.colorScheme.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(HeaderGap),
                ) {
                    PublishStatusBadge(
                        status = publishStatus,
                        texts = texts,
                    )
                    // A blank date label drops the date text but leaves the badge in place.
                    if (review.dateLabel.isNotBlank()) {
                        Text(
                            text = review.dateLabel,
                            style = MaterialTheme.appTypography.body2,
                            color = MaterialTheme.colorScheme.textSecondary,
                        )
                    }
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        ) {
            // Stars show only for a positive rating. For example, rating 4 on a success shows four
            // stars plus "service completed" beside them. A failed review has a null rating, so it
            // falls through to the label-only branch.
            if (rating != null && rating > 0) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
                ) {
                    StarRatingRow(rating, false)
                    if (statusLabel.isNotBlank()) {
                        Text(
                            text = statusLabel,
                            style = MaterialTheme.appTypography.body2,
                            color = MaterialTheme.colorScheme.textSecondary,
                        )
                    }
                }
            } else if (statusLabel.isNotBlank()) {
                Text(
                    text = statusLabel,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textSecondary,
                )
            }

            // qualityTags is a local val, so the null check smart-casts it to a non-null list for
            // TagChipsRow.
            if (!qualityTags.isNullOrEmpty()) {
                TagChipsRow(tags = qualityTags)
            }

            if (commentText != null) {
                ExpandableComment(
                    text = commentText,
                    showMore = texts.showMore,
                )
            }

            // The reply block is drawn only when a seller reply exists.
            review.sellerReply?.let { reply ->
                SellerReplyBlock(
                    reply = reply,
                    showMore = texts.showMore,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Shows text cut to maxLines with an ellipsis and a link that lifts the limit. The link appears
 * only when the collapsed layout actually overflowed. Expansion is one-way: there is no path back
 * to collapsed.
 */
@Composable
private fun ExpandableComment(
    text: String,
    showMore: String,
    style: TextStyle = MaterialTheme.appTypography.body1,
    maxLines: Int = 5,
) {
    // Both flags are remembered by call position, so each comment and reply instance keeps its own
    // expanded state.
    var expanded by remember { mutableStateOf(false) }
    var hasOverflow by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        Text(
            text = text,
            style = style,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = if (expanded) Int.MAX_VALUE else maxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { result ->
                if (!expanded) {
                    // The overflow flag is refreshed only while collapsed, so it always reflects
                    // the clamped layout. A five-line comment at maxLines 5 reports no overflow
                    // and gets no link; a six-line one does.
                    hasOverflow = result.hasVisualOverflow
                }
            },
        )
        // An empty showMore string hides the link entirely. The text then stays clamped even when
        // it overflows.
        if (hasOverflow && !expanded && showMore.isNotBlank()) {
            Text(
                text = showMore,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimaryLink,
                modifier = Modifier.clickable { expanded = true },
            )
        }
    }
}

/**
 * Indents the seller's reply under the review and tags it for UI tests. It shows the reply title,
 * an optional date, and the reply text with its own expand control.
 */
@Composable
private fun SellerReplyBlock(
    reply: ProfileSellerReply,
    showMore: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(start = Dimens.size4x)
            .testTag("profile_reviews_completed_seller_reply"),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = reply.title,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textSecondary,
            )
            // The bullet separator and the date appear together, and only when a date is present,
            // so no bullet is ever left trailing after the title.
            if (reply.dateLabel.isNotBlank()) {
                Text(
                    text = "•",
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textSecondary,
                )
                Text(
                    text = reply.dateLabel,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textSecondary,
                )
            }
        }
        // The reply text uses the smaller body2 style and collapses at 3 lines, against the review
        // comment's 5.
        ExpandableComment(
            text = reply.text,
            showMore = showMore,
            style = MaterialTheme.appTypography.body2,
            maxLines = 3,
        )
    }
}
