/*
 * Renders a fixed-size clickable card for a VAS recommendation: a cropped thumbnail from the ad
 * preview on the left, and the ad title above the recommendation text beside it. The card's colour
 * comes from backgroundFor, chosen by the recommended VAS type, and the size constants at the end
 * fix the card and thumbnail dimensions.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.palette.decorBubbleAdmin
import com.syverix.palette.decorBubbleInfo
import com.syverix.palette.textPrimary
import com.syverix.sellercabinet.domain.model.vas.VasRecommendation
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/** Горизонтальная карточка VAS-рекомендации. */
@Composable
fun VasRecommendationCard(
    recommendation: VasRecommendation,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clip comes before background and clickable, so the fill and the
    // press ripple stay inside the rounded corners. Padding comes last, so taps on the padded edge
    // still count as clicks.
    Row(
        modifier = modifier
            .width(CardWidth)
            .height(CardHeight)
            .clip(RoundedCornerShape(size = Dimens.size4x))
            .background(color = backgroundFor(recommendation.recommendedVasType))
            .clickable { onClick() }
            .padding(all = Dimens.size2x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is both clipped and given the same shape, so the cropped picture keeps rounded
        // corners inside the card.
        AppAsyncImage(
            url = recommendation.adPreview.imageUrl,
            modifier = Modifier
                .size(ThumbnailSize)
                .clip(RoundedCornerShape(Dimens.size2x)),
            contentScale = ContentScale.Crop,
            shape = RoundedCornerShape(Dimens.size2x),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and the recommendation text are each capped at two lines with an ellipsis,
            // so long text is cut rather than pushing past the fixed card height.
            Text(
                text = recommendation.adPreview.title,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(Dimens.size1x))
            Text(
                text = recommendation.recommendationText,
                style = MaterialTheme.appTypography.caption.medium,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Matching ignores case, so "VIP" or "Top" gets the info bubble colour and "UPDATE" gets the admin
 * one. Any other string, the empty string included, falls back to the theme background. The
 * function is composable because it reads MaterialTheme.
 */
@Composable
fun backgroundFor(type: String): Color = when (type.lowercase()) {
    "top", "vip" -> MaterialTheme.colorScheme.decorBubbleInfo
    "update" -> MaterialTheme.colorScheme.decorBubbleAdmin
    else -> MaterialTheme.colorScheme.background
}

val CardWidth = 320.dp
val CardHeight = 96.dp
val ThumbnailSize = 80.dp
