/*
 * Shows a row of five star buttons that paints a rating and reports taps. It keeps no state, so
 * the caller must store the tapped value and pass it back as selectedRating before the stars
 * change.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.syverix.advert.review.R
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcStarFill
import com.aldenex.Dimens

/**
 * Five stars to pick a rating: the stars up to selectedRating are filled (0 = none), a tap on
 * star n reports n.
 */
@Composable
fun RatingStars(
    selectedRating: Int,
    onRatingSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.size1x)) {
        for (star in 1..5) {
            // Tapping the selected star reports the same number again, so nothing here clears a
            // rating.
            IconButton(onClick = { onRatingSelected(star) }, modifier = Modifier.testTag("rating_star_$star")) {
                Icon(
                    imageVector = Basic24.IcStarFill,
                    contentDescription = stringResource(R.string.cd_rating),
                    modifier = Modifier.size(Dimens.size10x),
                    tint = if (star <= selectedRating) DsTheme.colors.accent.warning else DsTheme.colors.textAndIcon.tertiary,
                )
            }
        }
    }
}
