/*
 * Draws the advert header of the review flow in two layouts built from the same two private
 * pieces. AdvertTexts shows the owner, the subtitle and an optional last contact line, and
 * AdvertPhoto shows the avatar loaded by Coil. The full card puts the texts before a large photo
 * on a rounded secondary background. The compact bar puts a back button, a small photo and then
 * the texts. Only the texts column takes a weight, so the photo keeps its fixed size and the texts
 * fill and ellipsize in the space that remains.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import com.syverix.advert.review.R
import com.syverix.advert.review.domain.model.AdvertInfo
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.typography.appTypography
import com.syverix.typography.getMedium
import com.aldenex.Dimens

/**
 * The advert a deal dialog asks about: owner, subtitle and last contact beside the photo.
 */
@Composable
fun AdvertCardFull(advert: AdvertInfo, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(DsTheme.colors.background.secondary)
            .padding(Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the texts only the width left after the fixed 17x photo and the spacing.
        // Without it, a long owner name could take the whole row and squeeze the photo out.
        AdvertTexts(advert, showLastContact = true, modifier = Modifier.weight(1f))
        AdvertPhoto(advert, Modifier.size(Dimens.size17x))
    }
}

/**
 * The top bar of the rating and reason screens: back, photo, owner and subtitle. With
 * showReviewHint the last contact line tells which contact the review is about.
 */
@Composable
fun AdvertCardCompact(
    advert: AdvertInfo,
    showReviewHint: Boolean = false,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = Dimens.size4x, top = Dimens.size2x, bottom = Dimens.size2x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClick) {
            Icon(
                imageVector = ArrowsAndActions24.IcArrowBackShort,
                contentDescription = stringResource(R.string.cd_close),
                tint = DsTheme.colors.textAndIcon.primary,
            )
        }
        AdvertPhoto(advert, Modifier.size(Dimens.size10x))
        // This follows showReviewHint, which defaults to false, so the compact bar shows the
        // contact line only when the caller asks for it.
        AdvertTexts(advert, showLastContact = showReviewHint, modifier = Modifier.weight(1f))
    }
}

/**
 * The owner takes one line and the subtitle up to two, and both are cut with an ellipsis. The
 * contact line has no line limit.
 */
@Composable
private fun AdvertTexts(advert: AdvertInfo, showLastContact: Boolean, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.size1x)) {
        Text(
            text = advert.owner,
            color = DsTheme.colors.textAndIcon.primary,
            style = MaterialTheme.appTypography.bodyDense.getMedium(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = advert.subtitle,
            color = DsTheme.colors.textAndIcon.secondary,
            style = MaterialTheme.appTypography.captionLg,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // Copying the value to a local lets the null check smart-cast it to String for Text. A
        // null, empty or whitespace-only value hides the line even when showLastContact is true.
        val lastContact = advert.lastContact
        if (showLastContact && !lastContact.isNullOrBlank()) {
            Text(
                text = lastContact,
                color = DsTheme.colors.textAndIcon.secondary,
                style = MaterialTheme.appTypography.captionLg,
            )
        }
    }
}

@Composable
private fun AdvertPhoto(advert: AdvertInfo, modifier: Modifier) {
    // The owner name is formatted into cd_photo to build the description. The tertiary background
    // shows behind the image until it loads, or if it does not load.
    AsyncImage(
        model = advert.avatarUrl,
        contentDescription = stringResource(R.string.cd_photo, advert.owner),
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(DsTheme.colors.background.tertiary),
        contentScale = ContentScale.Crop,
    )
}
