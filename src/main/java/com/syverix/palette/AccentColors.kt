/*
 * Fixed accent colors kept as Compose ARGB constants in a deprecated singleton, each built once
 * when the object first loads.
 */
package com.syverix.palette

import androidx.compose.ui.graphics.Color

@Deprecated("")
@Suppress(
    "MagicNumber",
    "MemberVisibilityCanBePrivate",
    "UnusedReceiverParameter",
)
object AccentColors {
    /**
     * The leading FF byte is full alpha and the remaining six hex digits are RGB.
     */
    val whatsappColor = Color(0XFF25D366)
    val youtubeColor = Color(0XFFff0000)
    val favoriteColor = Color(0xFFE91E63)
    val verifiedColor = Color(0xFF4CAF50)
    val warningColor = Color(0xFFFF9800)
    val dealerColor = Color(0xFF9C27B0)
}
