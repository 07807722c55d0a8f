/*
 * Gives image cards a height, either one of two presets or a caller-chosen value.
 */
package com.syverix.designsystem.components.image

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface ImageCardSize {

    val height: Dp

    data object Compact : ImageCardSize {
        override val height: Dp = 108.dp
    }

    data object Standard : ImageCardSize {
        override val height: Dp = 160.dp
    }

    /**
     * Custom accepts any Dp, and no bounds are checked here.
     */
    data class Custom(
        override val height: Dp,
    ) : ImageCardSize
}
