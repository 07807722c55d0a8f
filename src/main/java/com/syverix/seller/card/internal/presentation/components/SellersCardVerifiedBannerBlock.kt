/*
 * Draws one full-width rounded card that holds a tinted verified icon and then the given text. The
 * corner radius and the inner padding both use Dimens.size4x. The background is applied before the
 * padding, so the colour fills the padded area as well.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.icVerifiedFill
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * The verification banner under the seller header: the verified badge and the backend's text.
 */
@Composable
fun SellersCardVerifiedBannerBlock(
    text: String,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth makes the card span its parent however short the text is, so the banner's width
    // does not depend on the backend's wording.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(Dimens.size4x))
            .padding(Dimens.size4x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription the icon is decoration only, and screen readers read just
        // the text.
        Icon(
            imageVector = Card24.icVerifiedFill,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.textPrimaryLink,
        )
        // The text has no weight and no maxLines, so a long text wraps onto further lines and the
        // row grows taller. The icon stays centred against the whole block.
        Text(
            text = text,
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textPrimary,
        )
    }
}
