/*
 * Holds three colors, container, content and fill, with no badge payload attached.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.ui.graphics.Color

data class BadgeVisuals(
    val container: Color,
    val content: Color,
    val fill: Color
)
