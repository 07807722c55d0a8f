/*
 * Draws one recommended-action card: a clickable rounded card with a header row above a body row,
 * both read from the same RecommendedAction. When the card enters composition,
 * RecommendedActionCard reports an impression once per action id. It then passes the action down
 * to the header and body composables. The header turns a hex string into the badge's background
 * color, falling back to the theme color, and maps the icon enum to a vector. A tap on the card
 * goes to onClick, while the body's button sends its own taps to onCtaClick.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.arrowsandactions.IcToTop
import com.syverix.icons._24.basic.IcCardsStar
import com.syverix.icons._24.basic.IcStarFill
import com.syverix.icons._24.basic.IcWandStars
import com.syverix.palette.iconPrimary
import com.syverix.palette.iconWhiteApplied
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.sellercabinet.domain.model.promotion.RecommendationIcon
import com.syverix.sellercabinet.domain.model.promotion.RecommendedAction
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

// Parses "#RRGGBB" or "#AARRGGBB"; anything else yields the fallback.
fun String?.parseColorOrDefault(fallback: Color): Color =
    runCatching {
        // A null or blank string falls through to the elvis fallback. runCatching handles non-hex
        // text such as "#ZZZZZZ", because toLong(16) throws and getOrDefault returns the fallback.
        this?.takeIf { it.isNotBlank() }?.let {
            val clean = it.removePrefix("#")
            when (clean.length) {
                // Six digits are read as RGB, and the "FF" prefix makes the color fully opaque.
                // For example, "#1A2B3C" becomes 0xFF1A2B3C.
                6 -> Color("FF$clean".toLong(16))
                // Eight digits are read with alpha first, so "#80FF0000" gives red with alpha
                // 0x80. Any other length, such as a three-digit shorthand, returns the fallback.
                8 -> Color(clean.toLong(16))
                else -> fallback
            }
        } ?: fallback
    }.getOrDefault(fallback)

@Composable
fun RecommendedActionCard(
    action: RecommendedAction,
    onClick: () -> Unit,
    onCtaClick: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Фиксируем показ ОДИН раз, когда карточка появилась в иерархии
    LaunchedEffect(action.id) { onImpression() }

    // The shadow and the card use the same 4x corner radius, so the shadow's outline follows the
    // card's shape. The clickable covers the whole card, but the CTA button inside handles its own
    // taps, so those go to onCtaClick and not to onClick.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = Dimens.size1x,
                shape = RoundedCornerShape(Dimens.size4x),
            )
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(Dimens.size4x),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfacePrimary,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.size3x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size3x),
        ) {
            // The header is composed before the body, so it sits above it, separated by the 3x
            // spacing.
            RecommendationHeaderRow(action = action)
            RecommendationBodyRow(action = action, onCtaClick = onCtaClick)
        }
    }
}

@Composable
fun RecommendationHeaderRow(action: RecommendedAction) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This is recomputed on each recomposition. A missing or malformed iconColorHex gives the
        // theme's iconPrimary color.
        val badgeColor =
            action.header.iconColorHex.parseColorOrDefault(MaterialTheme.colorScheme.iconPrimary)

        Box(
            modifier = Modifier
                .size(Dimens.iconSize)
                .clip(CircleShape)
                .background(badgeColor),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is always tinted white, whatever the badge color is. Its null
            // contentDescription marks it as decorative for accessibility.
            val vector = action.header.icon.toImageVector()
            Icon(
                imageVector = vector,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = iconWhiteApplied,
            )
        }

        Spacer(Modifier.width(Dimens.size2x))

        // weight(1f) makes the Row measure the unweighted counter first. The category label then
        // gets only the width that is left and ellipsizes, while the counter keeps its natural
        // width.
        Text(
            text = action.header.categoryLabel,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.appTypography.body1.medium,
        )

        Spacer(Modifier.width(Dimens.size2x))

        Text(
            text = action.header.counterLabel,
            color = MaterialTheme.colorScheme.textPrimaryLink,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.appTypography.body2,
        )
    }
}

@Composable
fun RecommendationBodyRow(action: RecommendedAction, onCtaClick: () -> Unit) {
    // The fixed 80dp height matches the image size. This gives the right column a definite height
    // to fill, so SpaceBetween can pin the text block to the top and the button to the bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The image has the same 2x corner radius through both clip and shape, so its corners stay
        // rounded however AppAsyncImage uses shape.
        AppAsyncImage(
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(Dimens.size2x)),
            url = action.topPick.imageUrl,
            shape = RoundedCornerShape(Dimens.size2x),
        )

        Spacer(Modifier.width(Dimens.size3x))

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The box has a fixed 10x height, with the hint aligned to its top and the title to
            // its bottom. When outcomeHint is null, only the hint is dropped, and the title and
            // button stay in the same place.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.size10x),
                contentAlignment = Alignment.TopStart,
            ) {
                action.topPick.outcomeHint?.let { hint ->
                    Text(
                        modifier = Modifier.align(Alignment.TopStart),
                        text = hint,
                        color = MaterialTheme.colorScheme.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.appTypography.caption,
                    )
                }
                Text(
                    modifier = Modifier.align(Alignment.BottomStart),
                    text = action.topPick.listingTitle,
                    color = MaterialTheme.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.body2.medium,
                )
            }

            // Lowering the minimum interactive size to 32dp lets any child that enforces that
            // minimum match the button's explicit 32dp height. Without it, the button's touch area
            // could grow beyond 32dp and crowd the fixed 80dp row.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 32.dp) {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = action.cta.label,
                    height = 32.dp,
                    shape = RoundedCornerShape(Dimens.size2x),
                    contentPadding = PaddingValues(horizontal = Dimens.size3x, vertical = Dimens.size2x),
                    textStyle = MaterialTheme.appTypography.caption.medium,
                    onClick = onCtaClick,
                )
            }
        }
    }
}

/**
 * This when is an expression with no else branch, so the compiler requires a branch for every
 * RecommendationIcon value. Adding a value to the enum means adding a mapping here.
 */
fun RecommendationIcon.toImageVector(): ImageVector = when (this) {
    RecommendationIcon.VIP -> Basic24.IcCardsStar
    RecommendationIcon.STAR -> Basic24.IcStarFill
    // FLAME, TARGET, STAR and UNKNOWN all share the filled-star vector. So on this card they
    // differ only through the badge color that comes from iconColorHex.
    RecommendationIcon.FLAME -> Basic24.IcStarFill
    RecommendationIcon.TARGET -> Basic24.IcStarFill
    RecommendationIcon.TRENDING_UP -> ArrowsAndActions24.IcToTop
    RecommendationIcon.WAND -> Basic24.IcWandStars
    RecommendationIcon.UNKNOWN -> Basic24.IcStarFill
}
