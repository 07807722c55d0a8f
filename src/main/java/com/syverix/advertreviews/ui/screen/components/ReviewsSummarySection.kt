/*
 * Shows a summary of an advert's reviews in one of two layouts. ReviewsSummarySection picks the
 * layout from averageRating: a large number with a row of stars when a rating exists, or an
 * illustration with the total-reviews label when it is null. Before branching it decides whether
 * an info link may appear, and both layouts pass that choice to RatingDescription.
 * RatingDescription shows the description as plain text, or adds a clickable span that calls
 * onInfoClick. RatingStars and formatRating are public helpers that the rating layout also uses.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.advertreviews.domain.model.ReviewsSummary
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.img_no_rating
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.icStarFill
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.palette.warningColor
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import org.jetbrains.compose.resources.painterResource

/**
 * Both layouts cap their text column at this width, so long descriptions wrap at the same width
 * whether or not a rating exists.
 */
private val RATING_CONTENT_WIDTH = 224.dp
private val ILLUSTRATION_SIZE = 120.dp

@Composable
fun ReviewsSummarySection(
    summary: ReviewsSummary,
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit = {}
) {
    // The link text is kept only when it is non-blank and an info sheet exists, so a blank label
    // or a null infoSheet gives null. Null makes RatingDescription draw plain text with no link.
    val infoLinkText = summary.infoLinkText
        ?.takeIf { it.isNotBlank() && summary.infoSheet != null }

    // Only a null rating selects the zero-rating layout. A rating of 0f still goes to RatingBlock
    // and shows "0" with five empty stars.
    when (val rating = summary.averageRating) {
        null -> ZeroRatingBlock(
            totalReviewsLabel = summary.totalReviewsLabel,
            ratingDescription = summary.ratingDescription,
            infoLinkText = infoLinkText,
            onInfoClick = onInfoClick,
            modifier = modifier
        )

        else -> RatingBlock(
            rating = rating,
            ratingDescription = summary.ratingDescription,
            infoLinkText = infoLinkText,
            onInfoClick = onInfoClick,
            modifier = modifier
        )
    }
}

@Composable
private fun RatingBlock(
    rating: Float,
    ratingDescription: String,
    infoLinkText: String?,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.widthIn(max = RATING_CONTENT_WIDTH),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = formatRating(rating),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h1.bold.copy(
                    fontSize = 100.sp
                )
            )

            // A star size of 40 reaches the SpaceBetween branch in RatingStars, so the stars
            // spread across the full capped width.
            RatingStars(
                rating = rating,
                modifier = Modifier.fillMaxWidth(),
                starSize = 40
            )
            Spacer(modifier = Modifier.height(Dimens.size1x))
            RatingDescription(
                text = ratingDescription,
                style = MaterialTheme.appTypography.caption,
                infoLinkText = infoLinkText,
                onInfoClick = onInfoClick
            )
        }

    }
}

@Composable
fun RatingStars(
    rating: Float,
    modifier: Modifier = Modifier,
    starSize: Int = 20
) {
    val fullStarColor = MaterialTheme.colorScheme.warningColor
    val emptyStarColor = MaterialTheme.colorScheme.iconTertiary
    // toInt truncates, so there are no half stars: a rating of 4.9 fills four stars.
    val roundedRating = rating.toInt()

    Row(
        modifier = modifier,
        horizontalArrangement = if (starSize >= 40) Arrangement.SpaceBetween
        else Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A star is filled while index + 1 <= roundedRating. For 3.7, roundedRating is 3, so
        // indices 0 to 2 are filled and 3 to 4 are empty. Values of 5 or more fill every star, and
        // values below 1 fill none.
        repeat(5) { index ->
            Icon(
                imageVector = Basic24.icStarFill,
                contentDescription = null,
                modifier = Modifier.size(starSize.dp),
                tint = if (index + 1 <= roundedRating) fullStarColor else emptyStarColor
            )
        }
    }
}

@Composable
private fun ZeroRatingBlock(
    totalReviewsLabel: String,
    ratingDescription: String,
    infoLinkText: String?,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration is decorative, so it gets no content description.
        Image(
            painter = painterResource(Res.drawable.img_no_rating),
            contentDescription = null,
            modifier = Modifier.size(ILLUSTRATION_SIZE)
        )
        Column(
            modifier = Modifier.widthIn(max = RATING_CONTENT_WIDTH),
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = totalReviewsLabel,
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h2.bold
            )

            RatingDescription(
                text = ratingDescription,
                style = MaterialTheme.appTypography.body1,
                infoLinkText = infoLinkText,
                onInfoClick = onInfoClick
            )
        }
    }
}

@Composable
private fun RatingDescription(
    text: String,
    style: TextStyle,
    infoLinkText: String?,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With no link text, the description is drawn as plain text and the function returns early.
    if (infoLinkText == null) {
        Text(
            text = text,
            modifier = modifier,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = style
        )
        return
    }

    val linkColor = MaterialTheme.colorScheme.textPrimaryLink
    val annotatedText = buildAnnotatedString {
        // A blank description is skipped, so the link text is not preceded by a stray space.
        if (text.isNotBlank()) {
            append(text)
            append(' ')
        }
        val link = LinkAnnotation.Clickable(
            tag = "reviews_info_link",
            styles = TextLinkStyles(style = SpanStyle(color = linkColor)),
            linkInteractionListener = remember(onInfoClick) {
                LinkInteractionListener { onInfoClick() }
            }
        )
        // pushLink and pop wrap only infoLinkText, so only that span takes the link colour and
        // responds to clicks.
        pushLink(link)
        append(infoLinkText)
        pop()
    }

    // The test tag is applied only in this variant, so it is present only when the link is shown.
    Text(
        text = annotatedText,
        modifier = modifier.testTag("advert_reviews_info_link"),
        color = MaterialTheme.colorScheme.textSecondary,
        textAlign = TextAlign.Center,
        style = style
    )
}

// Truncates to one decimal place and drops a trailing ".0".
fun formatRating(rating: Float): String {
    // The rating is scaled by ten, truncated and scaled back. For example, 4.27 becomes 42 and
    // then 4.2, and 4.99 becomes 4.9.
    val rounded = (rating * 10).toInt() / 10f
    // A whole value such as 4.0 prints as "4", while 4.2 keeps its Float form "4.2".
    return if (rounded == rounded.toInt().toFloat()) {
        rounded.toInt().toString()
    } else {
        rounded.toString()
    }
}
