/*
 * Lays out the seller's name and, when isSubscribed is true, the badge, side by side in one
 * vertically centred row. A tap on the badge reaches the caller only through onAction. With the
 * default onAction the badge is still drawn and still takes taps, but nothing is sent.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syverix.palette.textPrimary
import com.syverix.seller.card.internal.presentation.SellerCardEvent
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold

/**
 * The seller's name under the avatar. A seller verified through E-Mongolia gets the badge after the
 * name; tapping it sends [SellerCardEvent.OnEMongoliaClicked].
 */
@Composable
fun SellersCardTitleBlock(
    title: String,
    isSubscribed: Boolean,
    modifier: Modifier = Modifier,
    onAction: (SellerCardEvent) -> Unit = {},
) {
    Row(
        modifier = modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // textAlign Center shows only when the name wraps, because the Text is only as wide as its
        // content inside the row.
        Text(
            text = title,
            style = MaterialTheme.appTypography.h2.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
        )
        if (isSubscribed) {
            // size comes before clickable, so the tap area is exactly the icon's Dimens.iconSize
            // square.
            EMongoliaIcon(
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .clickable { onAction(SellerCardEvent.OnEMongoliaClicked) },
            )
        }
    }
}
