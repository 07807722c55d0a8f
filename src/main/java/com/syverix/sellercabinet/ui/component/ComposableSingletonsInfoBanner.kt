/*
 * Keeps one composable lambda that draws the close cross icon from the 24 icon set. The icon is
 * Dimens.size6x in size and tinted with the theme's iconSecondary color. Its contentDescription is
 * null, so the icon carries no spoken label.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.iconSecondary
import com.aldenex.Dimens

/**
 * Because this is an object, its lambda is built once and then shared.
 */
internal object ComposableSingletonsInfoBanner {
    /**
     * Иконка-крест для закрытия баннера.
     */
    @JvmField
    val lambda2085115436: @Composable () -> Unit = {
        Icon(
            imageVector = ArrowsAndActions24.IcClose,
            contentDescription = null,
            modifier = Modifier.size(Dimens.size6x),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }
}
