/*
 * Draws a fix category as a circular icon, with an optional gain badge overlapping its lower-right
 * edge. FixTypeIcon turns a string key into a FixTypeVisual through fromKey, and the icon
 * extension maps that visual to a vector. The badge argument decides whether any overlay text is
 * drawn.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.basic.IcInfo
import com.syverix.icons._24.basic.IcWandStars
import com.syverix.icons._24.card.IcBook
import com.syverix.icons._24.card.IcEuro
import com.syverix.icons._24.card.IcPhotoCameraFill
import com.syverix.palette.accentLink
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconWhiteApplied
import com.syverix.palette.textPositive
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun FixTypeIcon(
    visualKey: String,
    badge: FixTypeBadge = FixTypeBadge.None,
    modifier: Modifier = Modifier,
) {
    // The key only chooses the glyph, because the colors and sizes below are fixed.
    val visual = FixTypeVisual.fromKey(visualKey)

    // The outer box matches the circle's size, so the badge aligned to BottomEnd sits on the
    // circle's corner.
    Box(
        modifier = modifier.size(Dimens.size10x),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .size(Dimens.size10x)
                .background(MaterialTheme.colorScheme.accentLink, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = visual.icon,
                contentDescription = null,
                modifier = Modifier.size(Dimens.size6x),
                tint = iconWhiteApplied,
            )
        }

        // The when is exhaustive over the sealed interface, so a new badge variant needs a branch
        // here.
        when (badge) {
            FixTypeBadge.None -> Unit
            is FixTypeBadge.Gain -> {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(x = Dimens.size1x, y = Dimens.size1x)
                        .background(MaterialTheme.colorScheme.backgroundPrimary, CircleShape)
                        .padding(horizontal = Dimens.size1x),
                ) {
                    Text(
                        text = "+${badge.value}",
                        color = MaterialTheme.colorScheme.textPositive,
                        style = MaterialTheme.appTypography.caption.medium,
                    )
                }
            }
        }
    }
}

/**
 * The when has no else branch, so it compiles only while these five cases cover every
 * FixTypeVisual.
 */
val FixTypeVisual.icon: ImageVector
    get() = when (this) {
        FixTypeVisual.PHOTOS -> Card24.IcPhotoCameraFill
        FixTypeVisual.DESCRIPTION -> Card24.IcBook
        FixTypeVisual.PRICE -> Card24.IcEuro
        FixTypeVisual.PROMO -> Basic24.IcWandStars
        FixTypeVisual.GENERIC -> Basic24.IcInfo
    }
