/*
 * Draws five stars, filled up to the given rating, either as tappable buttons or as small static
 * icons. In interactive mode each star reports its index to the caller and keeps its own
 * semantics. In static mode the row replaces all child semantics with one spoken summary. StarIcon
 * picks the glyph and tint from the filled flag alone, so both modes share its look.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.icStar
import com.syverix.icons._24.basic.icStarFill
import com.syverix.palette.iconTertiary
import com.syverix.palette.warningColor
import com.aldenex.Dimens

/**
 * A 40dp size gives each tappable star a larger target than the 16dp static icon.
 */
private val STAR_SIZE_INTERACTIVE = 40.dp
private val STAR_SIZE_STATIC = 16.dp

@Composable
internal fun StarRatingRow(
    rating: Int = 0,
    interactive: Boolean,
    onRatingChange: (Int) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Static rows expose a single summary description instead of five separate icons
    val rowModifier =
        if (interactive) {
            modifier
        } else {
            modifier.clearAndSetSemantics {
                // A rating of 3 yields the description "rating 3 of 5"; the icons themselves
                // expose nothing, since StarIcon passes a null description.
                contentDescription = "${rating_label} $rating ${of_5}"
            }
        }
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        (1..5).forEach { index ->
            if (interactive) {
                // The row keeps no state, so the fill changes only when the caller passes the
                // reported index back in as rating.
                IconButton(
                    onClick = { onRatingChange(index) },
                    modifier = Modifier.size(STAR_SIZE_INTERACTIVE),
                ) {
                    // A star is filled when index <= rating: a rating of 0 leaves all five
                    // outlined, and any value of 5 or more fills all five.
                    StarIcon(filled = index <= rating)
                }
            } else {
                StarIcon(
                    filled = index <= rating,
                    modifier = Modifier.size(STAR_SIZE_STATIC),
                )
                // Spacers go only between stars, giving four gaps for five icons.
                if (index < 5) {
                    Spacer(
                        modifier =
                            Modifier.width(Dimens.size1x),
                    )
                }
            }
        }
    }
}

@Composable
internal fun StarIcon(filled: Boolean, modifier: Modifier = Modifier,) {
    Icon(
        imageVector = if (filled) Basic24.icStarFill else Basic24.icStar,
        contentDescription = null,
        modifier = modifier,
        tint =
            if (filled) {
                // Filled stars take the warning color and empty ones the tertiary icon color.
                MaterialTheme.colorScheme.warningColor
            } else {
                MaterialTheme.colorScheme.iconTertiary
            },
    )
}

private const val rating_label = "rating"
private const val of_5 = "of 5"
