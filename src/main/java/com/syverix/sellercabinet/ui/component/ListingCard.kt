/*
 * Renders one of the seller's ads as a list card: an optional selection checkbox, a square
 * thumbnail, a text column with price, title and meta line, and an optional score badge
 * underneath. ListingCard holds no selection state; the caller supplies checked and receives card,
 * checkbox and score taps through callbacks. ad.isSelectable both disables the checkbox and fades
 * the image, text column and score to half opacity. When the ad has a promotion, PromotionBadge
 * maps its type to default colors and a test tag, and draws nothing for NONE.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.dangerChili700
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textWarning
import com.syverix.palette.textWhiteApplied
import com.syverix.palette.toColorComposeOrDefault
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.AdPromotion
import com.syverix.sellercabinet.domain.model.promotion.PromotionType
import com.syverix.storybook.Dimens
import com.syverix.storybook.atoms.AppCheckbox
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium

@Composable
fun ListingCard(
    ad: MyAd,
    checked: Boolean,
    onCheckboxClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    showCheckbox: Boolean = true,
    regionLabels: Map<String, String> = emptyMap(),
    onScoreClick: (() -> Unit)? = null,
) {
    // Ads that can't be selected are shown faded
    val dim = if (ad.isSelectable) 1f else 0.5f

    // clickable comes before padding in the chain, so the tap area covers the padded region too,
    // not just the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top,
        ) {
            if (showCheckbox) {
                // The height matches the thumbnail's size20x, so the checkbox sits vertically
                // centered against the image. The testTag parameter lands only on this box, so
                // with showCheckbox false it is not applied anywhere.
                Box(
                    modifier = Modifier
                        .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
                        .height(Dimens.size20x),
                    contentAlignment = Alignment.Center,
                ) {
                    // The new checked value is dropped; the caller must flip its own state in
                    // onCheckboxClick and pass it back as checked.
                    AppCheckbox(
                        checked = checked,
                        enabled = ad.isSelectable,
                        onCheckedChange = { onCheckboxClick() },
                    )
                }
            }

            // Uses the same dim factor as the text column, so a non-selectable ad's thumbnail is
            // drawn at 0.5 alpha.
            AppAsyncImage(
                url = ad.imageUrl,
                modifier = Modifier
                    .size(Dimens.size20x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .alpha(dim),
                contentScale = ContentScale.Crop,
                shape = RoundedCornerShape(Dimens.size2x),
            )

            // weight(1f) gives this column whatever width the checkbox and thumbnail leave, so
            // long titles wrap and ellipsize instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .alpha(dim),
                verticalArrangement = Arrangement.spacedBy(Dimens.size0x),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null promotion shows no badge, and a NONE promotion passes through but
                    // PromotionBadge then draws nothing.
                    ad.promotion?.let { PromotionBadge(it) }
                    Text(
                        text = ad.price,
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.h4.medium,
                    )
                }

                // The column's own spacing is size0x, so this spacer is the only gap between the
                // price row and the title.
                Spacer(modifier = Modifier.height(Dimens.size1x))

                Text(
                    text = ad.title,
                    color = MaterialTheme.colorScheme.textPrimary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.appTypography.body1,
                )

                Text(
                    text = ad.metaLine,
                    style = MaterialTheme.appTypography.caption,
                    color = MaterialTheme.colorScheme.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // The score row appears only when listingScore is non-null, and it is clickable only when
        // onScoreClick is provided; otherwise the empty Modifier leaves it inert.
        ad.listingScore?.let { score ->
            ScoreBadge(
                score = score,
                uiTexts = regionLabels,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(dim)
                    .then(onScoreClick?.let { Modifier.clickable(onClick = it) } ?: Modifier),
            )
        }
    }
}

@Composable
fun PromotionBadge(promotion: AdPromotion) {
    // TOP and UPDATE share the warning background with black text. defaultBg is only a fallback
    // for when promotion.color can't be converted, while defaultText is always used for the label.
    val (defaultBg, defaultText) = when (promotion.type) {
        PromotionType.PREMIUM_TOP -> dangerChili700 to textWhiteApplied
        PromotionType.TOP,
        PromotionType.UPDATE,
        -> MaterialTheme.colorScheme.textWarning to textBlackApplied
        PromotionType.NONE -> MaterialTheme.colorScheme.backgroundPrimary to
            MaterialTheme.colorScheme.textPrimary
    }
    // Each visible type gets its own tag; PREMIUM_TOP is tagged as "vip". NONE's null is never
    // applied because the badge isn't drawn for it.
    val testTag = when (promotion.type) {
        PromotionType.PREMIUM_TOP -> "my_ads_card_badge_vip"
        PromotionType.TOP -> "my_ads_card_badge_top"
        PromotionType.UPDATE -> "my_ads_card_badge_update"
        PromotionType.NONE -> null
    }

    // The colors and tag above are still resolved for NONE; only the drawing is skipped here.
    if (promotion.type != PromotionType.NONE) {
        // Background goes on before padding, so the colored shape covers the padding; the fixed
        // size6x height plus the 50dp minimum width keeps short labels from producing a tiny
        // badge.
        Box(
            modifier = Modifier
                .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
                .background(
                    color = promotion.color.toColorComposeOrDefault(defaultBg),
                    shape = RoundedCornerShape(Dimens.size2x),
                )
                .height(Dimens.size6x)
                .widthIn(min = 50.dp)
                .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = promotion.label,
                color = defaultText,
                style = MaterialTheme.appTypography.caption.bold,
            )
        }
    }
}
