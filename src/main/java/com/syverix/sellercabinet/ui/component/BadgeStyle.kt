/*
 * Bundles one badge payload with its background color and content color.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.ui.graphics.Color

data class BadgeStyle(
    val content: BadgeContent,
    val backgroundColor: Color,
    val contentColor: Color
)
