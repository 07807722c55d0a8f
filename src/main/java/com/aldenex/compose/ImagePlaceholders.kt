/*
 * Two composables that fill the available space with the theme's backgroundSecondary colour and
 * center one icon of size Dimens.iconSize tinted iconSecondary; they differ only in the icon and
 * its content description
 */
package com.aldenex.compose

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
import com.syverix.icons._24.card.IcBrokenImageFill
import com.syverix.icons._24.card.IcImageFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.aldenex.Dimens

/**
 * Shows the IcImageFill icon from the Card24 set, which accessibility services announce as
 * Placeholder Icon
 */
@Composable
fun ImagePlaceholder() {
    // fillMaxSize lets the box take all the space its parent allows, so the icon centers within
    // that whole area
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Card24.IcImageFill,
            contentDescription = "Placeholder Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary
        )
    }
}

/**
 * Same layout as ImagePlaceholder, but with the IcBrokenImageFill icon and the description Error
 * Icon
 */
@Composable
fun ImageError() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Card24.IcBrokenImageFill,
            contentDescription = "Error Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary
        )
    }
}
