/*
 * Holds the app's ten text styles as one immutable set. Two extra names return existing styles
 * instead of storing new ones.
 */
package com.syverix.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
class SyverixTypography(
    // Headers
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val body1: TextStyle,
    val bodyDense: TextStyle,
    val body2: TextStyle,
    val captionMd: TextStyle,
    val captionLg: TextStyle,
    val captionSm: TextStyle
) {
    /**
     * This is an alias that returns the same instance as captionMd, so both names always agree.
     */
    val caption: TextStyle
        get() = captionMd

    val captionL: TextStyle
        get() = captionLg
}
