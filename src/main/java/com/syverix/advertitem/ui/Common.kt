/*
 * Shared Compose pieces for advert item cards: status badges, image fallback boxes and a favorite
 * toggle. Each one keeps no state of its own and renders only from the values and callbacks passed
 * in. The three fallback boxes share one layout: they fill the parent with the secondary
 * background and center one tinted icon. Badges emit nothing when their condition fails, so they
 * take no layout space.
 */
package com.syverix.advertitem.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.advertitem.domain.model.CreditInfo
import com.syverix.advertitem.domain.model.EmongoliaInfo
import com.syverix.advertitem.ui.resources.Res
import com.syverix.advertitem.ui.resources.ic_advert_premium
import com.syverix.advertitem.ui.resources.ic_advert_top
import com.syverix.advertitem.ui.resources.ic_eye
import com.syverix.advertitem.ui.resources.ic_favorite_active
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.icVerifiedFill
import com.syverix.icons.resources.Res as SyverixIcon
import com.syverix.icons.resources.ic_broken_image_fill
import com.syverix.icons.resources.ic_favorite
import com.syverix.icons.resources.ic_image_fill
import com.syverix.icons.resources.ic_job_fill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.favoriteColor
import com.syverix.palette.iconPrimary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimaryLinkLight
import com.aldenex.Dimens
import org.jetbrains.compose.resources.painterResource

@Composable
fun EmongoliaLabel(
    info: EmongoliaInfo?,
    showVerified: Boolean,
    modifier: Modifier = Modifier,
    onClick: (EmongoliaInfo) -> Unit,
) {
    // All three conditions must hold; the null check also smart-casts info so the click handler
    // can pass it as non-null EmongoliaInfo.
    if (info != null && info.isEmongoliaVerify && showVerified) {
        // The caller's modifier is outermost, and clickable comes after padding, so the padded
        // margin around the icon does not react to taps.
        Image(
            imageVector = Card24.icVerifiedFill,
            contentDescription = null,
            modifier = modifier
                .wrapContentSize()
                .padding(Dimens.size1x)
                .clickable {
                    onClick(info)
                },
            colorFilter = ColorFilter.tint(textPrimaryLinkLight),
        )
    }
}

/**
 * Its fillMaxSize means it takes the size the parent gives it rather than having a fixed size.
 */
@Composable
internal fun ImageError() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(SyverixIcon.drawable.ic_broken_image_fill),
            contentDescription = "Error Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }
}

/**
 * Same layout as ImageError; only the centered icon differs.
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
            painter = painterResource(SyverixIcon.drawable.ic_job_fill),
            contentDescription = "Error Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }
}

/**
 * Same layout as the error boxes but with a different icon and content description.
 */
@Composable
internal fun ImagePlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(SyverixIcon.drawable.ic_image_fill),
            contentDescription = "Placeholder Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }
}

@Composable
internal fun CreditLabels(
    info: CreditInfo?,
    modifier: Modifier = Modifier,
) {
}

/**
 * The checked state is hoisted: a tap reports the requested new value through onCheckedChange, and
 * the icon changes only after the caller passes a new isFavorite.
 */
@Composable
internal fun FavoriteIcon(
    isFavorite: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    IconToggleButton(
        checked = isFavorite,
        onCheckedChange = onCheckedChange,
        modifier = modifier.size(Dimens.iconSize),
    ) {
        Icon(
            painter = painterResource(
                if (isFavorite) {
                    Res.drawable.ic_favorite_active
                } else {
                    SyverixIcon.drawable.ic_favorite
                },
            ),
            contentDescription = "Favorite Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = if (isFavorite) MaterialTheme.colorScheme.favoriteColor else MaterialTheme.colorScheme.iconPrimary,
        )
    }
}

/**
 * Shows at most one badge, and premium takes precedence. Flags premium=true and top=true show the
 * premium image, premium=false and top=true show the top image, and both false show nothing.
 */
@Composable
fun PremiumLabel(
    item: AdvertItem,
    modifier: Modifier = Modifier,
) {
    if (item.isInPremium || item.isInTop) {
        Image(
            painter = painterResource(
                if (item.isInPremium) Res.drawable.ic_advert_premium else Res.drawable.ic_advert_top,
            ),
            contentDescription = null,
            modifier = modifier,
        )
    }
}

/**
 * Declared on BoxScope so it can align itself to the bottom-end corner of the enclosing Box; it
 * can only be called inside a Box content block.
 */
@Composable
internal fun BoxScope.ViewedLabel(
    item: AdvertItem,
    modifier: Modifier = Modifier,
) {
    if (item.isViewed) {
        Image(
            painter = painterResource(Res.drawable.ic_eye),
            contentDescription = null,
            modifier = modifier
                .align(Alignment.BottomEnd)
                .padding(Dimens.size2x),
        )
    }
}
