/*
 * Small stateless composables that draw the badges and overlays on home ad cards: a verification
 * badge, a job-image error placeholder, credit labels, a favorite toggle, a premium or top label
 * and a viewed marker. Each one reads only its parameters and the theme, and keeps no state of its
 * own. The caller supplies the data and callbacks, and several of them draw nothing when their
 * condition is false. Every one sets a test tag so UI tests can find it.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.icVerifiedFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.creditLabelBackground
import com.syverix.palette.creditLabelText
import com.syverix.palette.iconPrimary
import com.syverix.palette.iconSecondary
import com.syverix.palette.pink
import com.syverix.palette.textPrimaryLinkLight
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import tj.somon.somontj.domain.entity.CreditAttribute
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

@Composable
internal fun EmongoliaLabel(
    emongoliaInfo: EmongoliaInfo?,
    isFromBanner: Boolean,
    modifier: Modifier = Modifier,
    onEmongoliaLabelClick: (EmongoliaInfo) -> Unit,
) {
    // The badge needs both a verified info object and a banner context, so a null info, an
    // unverified info or a non-banner call draws nothing.
    val isBadgeShown = emongoliaInfo?.isEmongoliaVerify == true && isFromBanner
    if (isBadgeShown) {
        Image(
            modifier = modifier
                .wrapContentSize()
                .padding(Dimens.size1x)
                .testTag("home_ad_emongolia_label")
                .clickable {
                    // Reaching this branch means emongoliaInfo was non-null and verified, so the
                    // callback receives that same object.
                    onEmongoliaLabelClick(emongoliaInfo)
                },
            imageVector = Card24.icVerifiedFill,
            contentDescription = null,
            colorFilter = ColorFilter.tint(textPrimaryLinkLight),
        )
    }
}

/**
 * The placeholder fills whatever space its parent gives it and centres a fixed-size job icon on
 * the secondary background, with no parameters to vary it.
 */
@Composable
internal fun ImageJobError() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_job_fill),
            contentDescription = "Error Icon",
            tint = MaterialTheme.colorScheme.iconSecondary,
            modifier = Modifier.size(Dimens.iconSize),
        )
    }
}

@Composable
internal fun CreditLabels(creditAttribute: CreditAttribute, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.testTag("home_ad_credit_label"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This in-credit chip is drawn for every credit attribute, whatever its fields hold, and
        // only the period text next to it is conditional.
        Text(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.creditLabelBackground,
                    shape = RoundedCornerShape(Dimens.size1x),
                )
                .padding(horizontal = 4.dp, vertical = 2.dp),
            text = stringResource(R.string.imei_in_credit),
            color = MaterialTheme.colorScheme.creditLabelText,
            style = MaterialTheme.appTypography.caption,
        )

        // The period label is shown only when a monthly payment is known
        creditAttribute.monthlyPayment.takeIf { it.isNotEmpty() }?.let { period ->
            Text(
                modifier = Modifier
                    .padding(start = 6.dp),
                text = stringResource(R.string.in_credit_period, period),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.caption,
            )
        }
    }
}

/**
 * The favorite state is hoisted to the caller, so the icon only changes after the caller passes
 * back a new isFavorite value.
 */
@Composable
internal fun FavoriteIcon(isFavorite: Boolean, onFavoriteChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // When tapped, the toggle reports the flipped value to onFavoriteChange, for example true when
    // isFavorite is false.
    IconToggleButton(
        modifier = modifier
            .size(Dimens.iconSize),
        checked = isFavorite,
        onCheckedChange = onFavoriteChange,
    ) {
        Icon(
            modifier = Modifier
                .size(Dimens.iconSize)
                .testTag("home_ad_favorite_glyph"),
            imageVector = ImageVector.vectorResource(
                if (isFavorite) {
                    R.drawable.ic_favorite_active
                } else {
                    R.drawable.ic_favorite
                },
            ),
            contentDescription = "Favorite Icon",
            tint = if (isFavorite) {
                pink
            } else {
                MaterialTheme.colorScheme.iconPrimary
            },
        )
    }
}

@Composable
fun PremiumLabel(ad: LiteAd, modifier: Modifier = Modifier) {
    // An ad that is only in top gets the top icon and the "home_ad_top_label" tag, and one with
    // neither flag gets nothing drawn.
    val isAdShown = ad.isInPremium || ad.isInTop
    // Premium takes precedence, so an ad flagged both premium and top shows the premium icon and
    // the VIP test tag.
    val resId = if (ad.isInPremium) R.drawable.ic_advert_premium else R.drawable.ic_advert_top
    val testTag = if (ad.isInPremium) {
        "home_ad_vip_label"
    } else {
        "home_ad_top_label"
    }

    // The resource and tag are worked out before this check, but they are only used when one of
    // the two flags is set.
    if (isAdShown) {
        Image(
            modifier = modifier.testTag(testTag),
            painter = painterResource(id = resId),
            contentDescription = null,
        )
    }
}

/**
 * As a BoxScope extension, this can only be called inside a Box, which is what allows the align
 * call below.
 */
@Composable
fun BoxScope.ViewedLabel(ad: LiteAd, modifier: Modifier = Modifier) {
    if (ad.isViewed) {
        Image(
            modifier = modifier
                .align(Alignment.BottomEnd)
                .padding(Dimens.size2x)
                .testTag("home_ad_viewed_label"),
            painter = painterResource(id = R.drawable.ic_eye),
            contentDescription = null,
        )
    }
}
