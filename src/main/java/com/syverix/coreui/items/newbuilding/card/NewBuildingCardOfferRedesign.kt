/*
 * Renders one new-building offer as a list row. The row shows a cropped thumbnail, then the price
 * (with a VAT marker when flagged), the title with an availability label, and a wrapping set of
 * feature chips, followed by a thin divider. The optional chevron is overlaid on the outer Box
 * instead of being placed in the row, so toggling showNavigation does not move the other content.
 * Features emits one icon-and-name Row per feature straight into its caller's layout, which is why
 * the card wraps it in a FlowRow.
 */
package com.syverix.coreui.items.newbuilding.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.bazaraki.R
import com.syverix.coreui.items.newbuilding.VAT
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.borderDefault
import com.syverix.palette.iconSecondary
import com.syverix.palette.MoreColorApple600
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.medium
import com.syverix.typography.appTypography

@Composable
fun NewBuildingCardOfferRedesign(
    offer: NewBuildingOffer,
    showNavigation: Boolean,
    modifier: Modifier = Modifier
) {
    // The Box stacks the content column and the optional chevron in the same space, with the
    // column anchored at the top start.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
           Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
               // Only the first image's big URL is used. An empty image list gives a null model,
               // which Coil answers with the fallback painter, while a failed load shows the error
               // painter.
               val images =
                   offer.images.map { it.big }
               // The secondary background stays visible behind the clipped 73x78 slot while the
               // image loads.
               AsyncImage(
                   model = images.firstOrNull(),
                   contentDescription = null,
                   modifier = Modifier
                       .width(73.dp)
                       .height(78.dp)
                       .clip(RoundedCornerShape(Dimens.size2x))
                       .background(color = MaterialTheme.colorScheme.backgroundSecondary),
                   error = painterResource(R.drawable.offer_placeholder),
                   fallback = painterResource(R.drawable.offer_placeholder),
                   contentScale = ContentScale.Crop
               )
               Column(
                   modifier = Modifier.padding(start = Dimens.size4x),
                   verticalArrangement = Arrangement.Top,
                   horizontalAlignment = Alignment.Start
               ) {
                   Row(
                       verticalAlignment = Alignment.CenterVertically,
                       horizontalArrangement = Arrangement.Start
                   ) {
                       // The price string is shown as provided, and the VAT badge is appended to
                       // the same row only when hasVAT is true.
                       Text(
                           text = offer.priceWithoutVAT,
                           modifier = Modifier,
                           style = MaterialTheme.appTypography.h4.medium,
                           color = MaterialTheme.colorScheme.textPrimary
                       )
                       if (offer.hasVAT) {
                           VAT()
                       }
                   }
                   Row(
                       modifier = Modifier.padding(top = Dimens.size1x),
                       verticalAlignment = Alignment.Top,
                       horizontalArrangement = Arrangement.Start
                   ) {
                       // weight(1f, fill = false) is measured after the availability label, so a
                       // long title shrinks to the space left and the label stays visible. A short
                       // title keeps its natural width instead of stretching.
                       Text(
                           text = offer.title,
                           modifier = Modifier.weight(1f, fill = false),
                           style = MaterialTheme.appTypography.body2,
                           color = MaterialTheme.colorScheme.textPrimary
                       )
                       // This label does not depend on any offer field, so every card shows it, in
                       // a fixed palette colour rather than a theme colour.
                       Text(
                           text = stringResource(R.string.new_building_card_offer_available),
                           style = MaterialTheme.appTypography.body2,
                           modifier = Modifier.padding(start = Dimens.size2x),
                           color = MoreColorApple600
                       )
                   }
                   // FlowRow moves feature chips onto a new line when the width runs out, and each
                   // chip is a separate item.
                   FlowRow(modifier = Modifier.padding(top = Dimens.size1x)) {
                       Features(offer.features)
                   }
               }
           }
            // The Spacer draws the divider. Because padding comes before background, the 1dp line
            // is inset by size4x on both sides.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = Dimens.size4x)
                    .height(Dimens.size1dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.borderDefault)

            )
        }
        if (showNavigation) {
            // Padding is applied after align, so it offsets the icon down and in from the top-end
            // corner. The 16.dp end padding matches the horizontal padding of the content row.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = Dimens.size11x, end = 16.dp)
                    .size(Dimens.size4x),
                tint = MaterialTheme.colorScheme.iconSecondary,
                contentDescription = "Navigate to place"
            )
        }
    }
}

/**
 * Features has no container of its own, so the caller decides how the rows are laid out. An empty
 * list emits nothing.
 */
@Composable
fun Features(features: List<NewBuildingFeature>) {
    features.forEach { feature ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // There is no placeholder here, so while loading or after a failure the size4x icon
            // slot stays blank but keeps its space.
            AsyncImage(
                model = feature.iconUrl,
                modifier = Modifier.size(Dimens.size4x),
                contentDescription = null,
                contentScale = ContentScale.Inside
            )
            Text(
                text = feature.name,
                modifier = Modifier.padding(start = Dimens.size1x),
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textSecondary
            )
            // A trailing 12dp gap inside each chip spaces the chips apart, including after the
            // last one on a line.
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
