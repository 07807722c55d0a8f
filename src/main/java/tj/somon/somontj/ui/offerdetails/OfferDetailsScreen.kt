/*
 * Renders one new-building offer as a fixed header (title and first image), a scrollable middle
 * section (price, title, availability note and feature rows) and a contact button pinned below it.
 * Only the middle section scrolls, and its scroll position is turned into an at-top flag that is
 * reported to the caller whenever it flips. Tapping the image hands the caller the full list of
 * large image URLs with start index 0, and FeatureRow draws one line per feature.
 */
package tj.somon.somontj.ui.offerdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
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
import com.syverix.palette.moreColorApple600
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Fixed header image height; with ContentScale.Fit the picture is letterboxed inside this box.
 */
private val IMAGE_HEIGHT = 300.dp

@Composable
fun OfferDetailsScreen(
    offer: NewBuildingOffer,
    onContactClick: () -> Unit,
    onImageClick: (List<String>, Int) -> Unit,
    onScrollChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This state drives only the inner column, so the header and the button never affect the
    // at-top flag.
    val scrollState = rememberScrollState()

    // Reports whether the content is scrolled to the very top
    LaunchedEffect(scrollState) {
        // snapshotFlow re-reads scrollState.value on every change, and distinctUntilChanged passes
        // on only the flips. For example, positions 0, 40, 80, 0 emit true, false, true. The first
        // collection emits the starting value at once.
        snapshotFlow { scrollState.value == 0 }
            .distinctUntilChanged()
            .collect { isAtTop ->
                onScrollChanged(isAtTop)
            }
    }

    Column(
        modifier = modifier
    ) {
        // The two padding calls add up, so the top inset is twice size4x while the bottom inset is
        // size4x.
        Text(
            text = stringResource(R.string.new_building_offers_title),
            modifier = Modifier
                .padding(top = Dimens.size4x)
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = Dimens.size4x,
                ),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium,
        )
        // Large image URLs kept in offer order; the list is empty when the offer has no images.
        val images = offer.images.map { it.big }

        // With no images the model is null, so the fallback painter shows. A failed load shows the
        // error painter. Padding comes before clip so the rounded corners fit the inset box, and
        // background comes after clip so it is rounded too.
        AsyncImage(
            model = images.firstOrNull(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(IMAGE_HEIGHT)
                .padding(horizontal = Dimens.size4x)
                .clip(RoundedCornerShape(Dimens.size3x))
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .clickable(enabled = images.isNotEmpty()) {
                    onImageClick(images, 0)
                },
            error = painterResource(R.drawable.offer_placeholder),
            fallback = painterResource(R.drawable.offer_placeholder),
            contentScale = ContentScale.Fit,
        )

        // weight(1f) gives this column all the height left between the header and the button.
        // verticalScroll is applied before padding, so the padding scrolls with the content.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = Dimens.size4x)
                .padding(top = Dimens.size4x)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = offer.priceWithoutVAT,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.h2.medium,
                )
                // The price shown is always priceWithoutVAT; hasVAT only adds the VAT marker after
                // it.
                if (offer.hasVAT) {
                    VAT(
                        modifier = Modifier.padding(start = Dimens.size1x)
                    )
                }
            }
            Text(
                text = offer.title,
                modifier = Modifier.padding(top = Dimens.size1x),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
            // The availability note is shown for every offer, whatever the offer's data.
            Text(
                text = stringResource(R.string.new_building_card_offer_available),
                modifier = Modifier.padding(top = Dimens.size1x),
                color = moreColorApple600,
                style = MaterialTheme.appTypography.body1,
            )
            if (offer.features.isNotEmpty()) {
                // Every feature, including the last one, is followed by a one-dp divider line.
                offer.features.forEach { feature ->
                    FeatureRow(feature = feature)
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(Dimens.size1dp)
                            .background(MaterialTheme.colorScheme.borderDefault)
                    )
                }
            }
            // This space sits inside the scroll area, so after the last divider it scrolls into
            // view above the button.
            Spacer(modifier = Modifier.height(Dimens.size4x))

        }
        // The button is outside the scrolling column, so it stays visible at the bottom whatever
        // the scroll position.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x)
                .padding(
                    top = Dimens.size2x,
                    bottom = Dimens.size6x
                ),
            text = stringResource(R.string.advertise_contacts),
            onClick = onContactClick,
        )
    }
}

@Composable
fun FeatureRow(feature: NewBuildingFeature) {
    // SpaceBetween puts the icon and title at the start and the name at the end of the full-width
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = Dimens.size2x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // No placeholder is given, so the icon slot stays empty until the image loads.
            // ContentScale.Inside only shrinks an icon that is larger than iconSize and never
            // enlarges one.
            AsyncImage(
                model = feature.iconUrl,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                contentScale = ContentScale.Inside,
            )
            Spacer(modifier = Modifier.width(Dimens.size3x))
            Text(
                text = feature.title,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
        }
        Text(
            text = feature.name,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
        )
    }
}
