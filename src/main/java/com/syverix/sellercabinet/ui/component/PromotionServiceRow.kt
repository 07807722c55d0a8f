/*
 * Renders a tappable card row for a wallet promotion service, with a coloured badge, a one-line
 * title and a trailing chevron. The public composable asks the private style resolver for the
 * badge content and colours, and returns before drawing anything when the resolver gives null. The
 * resolver reads the service's optional hex colour through the string parser and falls back to the
 * theme brand colour. Two sample services sit at the end.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icChevronRight
import com.syverix.icons._24.card.icCalendar
import com.syverix.palette.brandColor
import com.syverix.palette.getBorderDefault
import com.syverix.palette.getIconSecondary
import com.syverix.palette.getSurfacePrimary
import com.syverix.palette.getTextPrimary
import com.syverix.palette.iconBlackApplied
import com.syverix.palette.iconWhiteApplied
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.domain.model.promotion.WalletServiceType
import com.syverix.typography.getAppTypography
import com.aldenex.Dimens

/**
 * Row with a promotion service:
 * - Left: badge + title - a single source for icon/name/color via [badgeStyleFor].
 * - Right: grey chevron icon.
 *
 * The card has a border-default stroke when [withBorder] is true, otherwise no border.
 * Nothing is shown for service types without a badge style.
 */
@Composable
public fun PromotionServiceRow(
    service: WalletService,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    withBorder: Boolean = false,
) {
    // Returning here emits no card at all, so the caller's modifier, click handler and border are
    // also dropped for unsupported types.
    val badgeStyle = badgeStyleFor(service) ?: return
    // The caller's modifier is chained after fillMaxWidth, so it is applied on top of the
    // full-width card.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = RoundedCornerShape(Dimens.size4x),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.getSurfacePrimary()),
        border = if (withBorder) BorderStroke(Dimens.size1dp, MaterialTheme.colorScheme.getBorderDefault()) else null,
    ) {
        // The end padding is smaller than the start padding because the chevron's own Box adds
        // further padding on that side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size3x,
                    end = Dimens.size2x,
                    bottom = Dimens.size3x,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PromotionServiceBadge(
                content = badgeStyle.content,
                backgroundColor = badgeStyle.backgroundColor,
                contentColor = badgeStyle.contentColor,
            )
            Spacer(modifier = Modifier.width(Dimens.size3x))
            // Weight 1 lets the title take all space left after the badge and chevron, which
            // pushes the chevron to the row's end; long titles are cut to one ellipsized line.
            Text(
                modifier = Modifier.weight(1f),
                text = service.title,
                style = MaterialTheme.getAppTypography().body1,
                color = MaterialTheme.colorScheme.getTextPrimary(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The chevron has a null content description because the whole card carries the click.
            Box(Modifier.padding(Dimens.size2x)) {
                Icon(
                    imageVector = ArrowsAndActions24.icChevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = MaterialTheme.colorScheme.getIconSecondary(),
                )
            }
        }
    }
}

/**
 * This is composable only because the brand-colour fallback reads MaterialTheme.colorScheme.
 */
@Composable
private fun badgeStyleFor(service: WalletService): BadgeStyle? {
    // A missing or unparsable badge colour falls back to the brand colour, so every supported type
    // always gets a background.
    val color = service.badgeColor?.parseHexColor() ?: brandColor(MaterialTheme.colorScheme)
    // The badge background comes from the service, but the content colour is fixed per type: white
    // for UPDATE and PREMIUM_TOP, black for TOP.
    return when (service.type) {
        // UPDATE shows a calendar icon instead of the service name.
        WalletServiceType.UPDATE -> BadgeStyle(
            content = BadgeContent.Icon(Card24.icCalendar),
            backgroundColor = color,
            contentColor = iconWhiteApplied,
        )
        WalletServiceType.PREMIUM_TOP -> BadgeStyle(
            content = BadgeContent.Text(service.name),
            backgroundColor = color,
            contentColor = iconWhiteApplied,
        )
        WalletServiceType.TOP -> BadgeStyle(
            content = BadgeContent.Text(service.name),
            backgroundColor = color,
            contentColor = iconBlackApplied,
        )
        else -> null
    }
}

/**
 * Prepends an opaque alpha byte to the hex digits after an optional '#'. For example, "#E80000"
 * becomes "FFE80000", which parses to 0xFFE80000.
 */
private fun String.parseHexColor(): Color? = try {
    Color("FF${removePrefix("#")}".toLong(radix = 16))
} catch (e: Exception) {
    // Any parse failure, such as non-hex characters, yields null so the caller falls back to the
    // brand colour.
    null
}

/**
 * Sample services, one for each text-badge variant, each with an explicit hex badge colour.
 */
val previewVip = WalletService(WalletServiceType.PREMIUM_TOP, "VIP", "Raise to VIP", "#E80000")
val previewTop = WalletService(WalletServiceType.TOP, "TOP", "Raise to top", "#FAC031")
