/*
 * Draws one vacancy ad as a vertical card: the image block, a row with the price, the emongolia
 * label and the favorite icon, then the title and the city and time line. The whole card is
 * clipped to rounded corners and is clickable with a ripple that passes the ad to onClick. A
 * favorite toggle reports the ad and its new value through onFavoriteClick, and the label is
 * handed onEmongoliaClick. All shown text comes from LiteAd fields, plus the isVerified flag for
 * the label.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.TextSize
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

@Composable
fun LineVacancyCompose(
    ad: LiteAd,
    isVerified: Boolean,
    onClick: ((LiteAd) -> Unit),
    onFavoriteClick: ((LiteAd, Boolean) -> Unit),
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps one interaction source across recompositions, so press state is not lost each
    // time the card recomposes.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val indication = ripple()
    // clip comes before clickable, so the ripple is drawn only inside the rounded shape and not
    // over the square corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onClick(ad) },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VacancyImageBlock(ad)
        Spacer(modifier = Modifier.height(Dimens.size2x))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null or empty priceText skips the price entirely, so the label becomes the first
            // item in the row, still with its start padding.
            if (ad.priceText.orEmpty().isNotEmpty())
                Text(
                    text = ad.priceText.orEmpty(),
                    style = MaterialTheme.appTypography.h3.bold,
                )
            // If the ad has no user, null is passed here.
            EmongoliaLabel(ad.user?.emongolia, isVerified, Modifier
                .padding(start = Dimens.size2x)
                .alignByBaseline(), onEmongoliaClick)
            // The weighted spacer takes all leftover width, which pushes the favorite icon to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            // The icon shows the ad's current isFavorite, and the new value is only forwarded with
            // the ad; the ad is not changed here.
            FavoriteIcon(
                isFavorite = ad.isFavorite,
                onFavoriteChange = { newValue -> onFavoriteClick(ad, newValue) }
            )
        }
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // Trimming drops leading and trailing whitespace before layout; long titles stop at three
        // lines with an ellipsis.
        Text(
            text = ad.title.orEmpty().trim(),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
            fontSize = TextSize.SM.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // The city and time line uses the secondary color and is cut to two lines.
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
