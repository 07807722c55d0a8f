/*
 * Draws a vacancy card for a two-column grid. VacancyImageBlock layers a cropped, rounded picture
 * with fixed proportions under the premium and viewed marks. GridVacancyCompose puts that block at
 * the top of a Column, then a row holding the price, the eMongolia label and the favorite icon,
 * then the title and the city/time lines. The three callbacks carry the card's interactions
 * upward: onClick for a tap on the card, onFavoriteClick with the ad and the new favorite state,
 * and onEmongoliaClick from the label. The composable keeps no state except the remembered
 * interaction source.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.TextSize
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.ImagePlaceholder

import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

/**
 * Vacancy picture with the premium/top and viewed marks; a failed load shows the job icon.
 */
@Composable
fun VacancyImageBlock(ad: LiteAd) {
    // TopStart alignment anchors every child at the top-left corner, and later children draw over
    // earlier ones, so both marks sit on the picture.
    Box(contentAlignment = Alignment.TopStart) {
        // Only the first image is requested, and an empty list passes an empty string instead.
        // Width fills the card and height is width / 1.41, so a 282 px card gets a 200 px tall
        // picture.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(ad.images.firstOrNull() ?: "")
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.41f)
                .clip(RoundedCornerShape(Dimens.size2x)),
            loading = { ImagePlaceholder() },
            error = { ImageJobError() },
            contentScale = ContentScale.Crop,
        )

        // Only the premium mark is inset from the corner; ViewedLabel gets no padding here.
        PremiumLabel(
            ad = ad,
            modifier = Modifier.padding(Dimens.size1x),
        )

        ViewedLabel(ad = ad)
    }
}

/**
 * Vacancy card of a two-column grid: image, price row, title and city/time text; a tap anywhere
 * on the card calls onClick with this ad.
 */
@Composable
fun GridVacancyCompose(
    ad: LiteAd,
    isVerified: Boolean,
    onClick: ((LiteAd) -> Unit),
    onFavoriteClick: ((LiteAd, Boolean) -> Unit),
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source survives recomposition and the ripple keeps its press state.
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping comes before clickable, so the ripple stays inside the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onClick(ad) },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VacancyImageBlock(ad)
        Spacer(modifier = Modifier.height(Dimens.size2x))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 without fill lets the price take at most its share of the free width. For
            // example, a 300 dp row whose label and icon use 60 dp splits the remaining 240 dp
            // with the spacer, so the price gets up to 120 dp. With no price, the spacer takes all
            // of it.
            if (ad.priceText.orEmpty().isNotEmpty()) {
                Text(
                    text = ad.priceText.orEmpty(),
                    style = MaterialTheme.appTypography.h3.bold,
                    modifier = Modifier.weight(1f, fill = false),
                )
            }
            // If ad.user is null, the label receives null and decides itself what to draw.
            EmongoliaLabel(ad.user?.emongolia, isVerified, Modifier.padding(start = Dimens.size2x), onEmongoliaClick)
            // Pushes FavoriteIcon to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The card only forwards the requested state and never changes ad.isFavorite itself.
            // The icon therefore updates only when the caller supplies an updated ad.
            FavoriteIcon(
                isFavorite = ad.isFavorite,
                onFavoriteChange = { newValue -> onFavoriteClick(ad, newValue) },
            )
        }
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // Trimming stops stray leading or trailing whitespace from using up the two-line limit.
        Text(
            text = ad.title.orEmpty().trim(),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // A null text becomes empty, but this Text and the spacer above it still keep their place
        // in the layout.
        Text(
            text = ad.cityAndTimeText.orEmpty(),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
