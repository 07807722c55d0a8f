/*
 * Draws a verified badge: the filled verified icon, tinted with the link colour, layered over a
 * smaller square of greyscale0 centred beneath it.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.icVerifiedFill
import com.syverix.palette.greyscale0
import com.syverix.palette.textPrimaryLink
import com.syverix.storybook.Dimens

@Composable
fun EMongoliaIcon(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // This square is drawn before the icon, so it sits underneath it and fills the centre
        // wherever the icon is transparent.
        Box(
            modifier = Modifier
                .background(greyscale0)
                .align(Alignment.Center)
                .size(Dimens.size4x)
        )
        // Both children use align(Center), which overrides the outer TopStart alignment. The null
        // content description leaves the badge out of accessibility announcements.
        Icon(
            imageVector = Card24.icVerifiedFill,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(Dimens.size8x),
            tint = MaterialTheme.colorScheme.textPrimaryLink
        )
    }
}
