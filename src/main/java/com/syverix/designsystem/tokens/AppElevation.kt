/*
 * Holds the shadow specs as offset, blur, color and elevation, with one preset for each placement.
 */
package com.syverix.designsystem.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shadow tokens. The bottom shadow uses a negative offsetY.
 */
object AppElevation {
    data class Shadow(
        val offsetY: Dp,
        val blur: Dp,
        val color: Color,
        val elevation: Dp
    )

    /**
     * All values are zero and the color is transparent; the dark theme's elevation set uses this
     * for every slot.
     */
    val None = Shadow(0.dp, 0.dp, Color.Transparent, 0.dp)
    val top = Shadow(4.dp, 16.dp, Color(0x14000000), 4.dp)
    val floating = Shadow(1.dp, 2.dp, Color(0x4D000000), 2.dp)
    val bottom = Shadow(-8.dp, 24.dp, Color(0x1A000000), 8.dp)
}
