/*
 * Maps a menu key string to its icon and to its accessibility text, with the favorite entry
 * reflecting whether the advert is currently a favorite.
 */
package com.syverix.advertdetails.ui.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.syverix.advertdetails.ui.icon.AdvertDetailIcons

@Composable
internal fun String.toMenuIcon(isFavorite: Boolean): Painter {
    // Keys match exactly and case-sensitively; any other key, including an empty one, falls
    // through to the back icon.
    if (this == "favorite") {
        return AdvertDetailIcons.favorite(isFavorite)
    }
    if (this == "share") {
        return AdvertDetailIcons.share
    }
    return AdvertDetailIcons.back
}

internal fun String.toMenuContentDescription(isFavorite: Boolean): String {
    if (this == "favorite") {
        return if (isFavorite) {
            "Remove from favorites"
        } else {
            "Add to favorites"
        }
    }
    if (this == "share") {
        return "Share"
    }
    return "Back"
}
