/*
 * Draws a fixed-height top bar for a reviews screen: a back button and, when a header is given, an
 * avatar followed by a title and subtitle. The avatar comes from a URL when one is present, and a
 * placeholder icon is drawn otherwise. AdvertInfo.toHeader maps domain data into the ReviewsHeader
 * that the bar takes. A null header leaves only the back button.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.syverix.advertreviews.domain.model.AdvertInfo
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.icons._32.Basic32
import com.syverix.icons._32.basic.icUserCircle32
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * The whole row is forced to this height, so the top and bottom padding of Dimens.size1x come out
 * of it rather than adding to it.
 */
val TOOLBAR_HEIGHT: Dp = 56.dp
/**
 * The loaded image and the fallback icon share this size, so the text column starts at the same
 * offset in either case.
 */
val AVATAR_SIZE: Dp = 44.dp

/**
 * The arguments are passed by position, so they bind to ReviewsHeader's first three constructor
 * parameters in this order.
 */
fun AdvertInfo.toHeader() = ReviewsHeader(title, subtitle, avatarUrl)

@Composable
fun ReviewsTopBar(
    header: ReviewsHeader?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    backDescription: String? = null,
    testTag: String? = null,
) {
    // Background comes before padding in the chain, so the colour fills the full bar while the
    // padding only insets the children.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(TOOLBAR_HEIGHT)
            .background(color = MaterialTheme.colorScheme.backgroundPrimary)
            .padding(
                start = Dimens.size1x,
                top = Dimens.size1x,
                end = Dimens.size4x,
                bottom = Dimens.size1x,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The test tag goes on the back button only; a null tag leaves a plain Modifier.
        IconButton(
            onClick = onBackClick,
            modifier = testTag?.let { Modifier.testTag(tag = it) } ?: Modifier
        ) {
            // When backDescription is null, the icon gets no accessibility label.
            Icon(
                imageVector = ArrowsAndActions24.icArrowBackShort,
                contentDescription = backDescription
            )
        }
        if (header != null) {
            // A null URL skips the network load and shows the tinted placeholder icon instead.
            if (header.avatarUrl != null) {
                // The image is cropped to fill the square and then clipped to a circle, so images
                // that are not square are not letterboxed.
                AsyncImage(
                    model = header.avatarUrl,
                    contentDescription = header.title,
                    modifier = Modifier
                        .size(AVATAR_SIZE)
                        .clip(shape = CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Icon(
                    imageVector = Basic32.icUserCircle32,
                    contentDescription = header.title,
                    modifier = Modifier.size(AVATAR_SIZE),
                    tint = MaterialTheme.colorScheme.iconTertiary
                )
            }
            Spacer(Modifier.width(Dimens.size2x))
            // Weight 1f gives the text column whatever width the button, avatar and spacer leave,
            // so long text is ellipsized there instead of pushing content off the bar.
            Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = header.title,
                    color = MaterialTheme.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.h3
                )
                // Like the title, the subtitle is cut to one line with an ellipsis, which keeps
                // both lines inside the fixed bar height.
                Text(
                    text = header.subtitle,
                    color = MaterialTheme.colorScheme.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.body2
                )
            }
        }
    }
}
