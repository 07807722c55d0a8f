/*
 * Draws one new-building offer as a fixed-height rounded row, with the VAT-exclusive price at the
 * start, an optional "+VAT" badge beside it, and the offer's features pushed to the end.
 * ListingNewBuildingOffer owns the Row. VAT and Features are called inside its content lambda, so
 * what they emit becomes direct children of that Row and shares its vertical centring. Only the
 * spacer between them carries a weight, so it alone absorbs the leftover width.
 */
package com.syverix.coreui.items.newbuilding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold

@Composable
fun ListingNewBuildingOffer(
    offer: NewBuildingOffer,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: clip comes before background so the fill takes the rounded
    // shape, and the horizontal padding comes last so it sits inside the coloured area.
    Row(
        modifier = modifier
            .height(Dimens.size7x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .padding(horizontal = Dimens.size2x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier,
            text = offer.priceWithoutVAT,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2
        )
        // The badge appears only for offers flagged hasVAT, and it sits right after the price
        // text.
        if (offer.hasVAT) {
            VAT()
        }
        // This weighted spacer takes all free width, so the features end up flush with the row's
        // end. With an empty feature list it simply fills the space after the price.
        Spacer(Modifier.weight(1f))
        Features(offer.features)
    }
}

@Composable
internal fun VAT(
    modifier: Modifier = Modifier
) {
    // The start padding is applied before clip and background, so the gap from the price stays
    // outside the pill. The 4.5 by 1.5 dp padding is applied after them and lies inside the tinted
    // shape.
    Text(
        modifier = modifier
            .padding(start = Dimens.size1x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundTertiary)
            .padding(horizontal = 4.5.dp, vertical = 1.5.dp),
        text = "+VAT",
        color = MaterialTheme.colorScheme.textSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.appTypography.captionSm.bold,
    )
}

@Composable
private fun Features(
    list: List<NewBuildingFeature>
) {
    // Each feature emits a 10 dp gap, an icon and its name straight into the caller's Row. For two
    // features that is six nodes after the weighted spacer. An empty list emits nothing.
    list.onEach { feature ->
        Spacer(Modifier.width(10.dp))
        AsyncImage(
            model = feature.iconUrl,
            contentDescription = null,
            modifier = Modifier.size(Dimens.size4x),
            contentScale = ContentScale.Inside
        )
        Text(
            modifier = Modifier.padding(start = Dimens.size1x),
            text = feature.name,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2
        )
    }
}
