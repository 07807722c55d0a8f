package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcImageFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.storybook.Dimens

/**
 * Stands in for an advert photo while it loads or when it fails: the image slot's background with
 * a picture icon in the middle.
 */
@Composable
fun AdItemPlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Card24.IcImageFill,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }
}
