/*
 * Closed set of what a badge can show: a text string or a vector icon.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.ui.graphics.vector.ImageVector

sealed interface BadgeContent {
    data class Text(val text: String) : BadgeContent
    data class Icon(val imageVector: ImageVector) : BadgeContent
}
