/*
 * Top-level Color values that let callers use a palette color under a name that differs only in
 * the case of its first letter. Each alias is read once from its source name, and it does no work
 * beyond that.
 */
package com.syverix.palette

import androidx.compose.ui.graphics.Color

/**
 * Callers import these palette colors in another case than they are declared; each one is the
 * declared color.
 */
val Transparent: Color = transparent
val IconBlackApplied: Color = iconBlackApplied
val BackgroundPrimaryDark: Color = backgroundPrimaryDark
val DangerChili100: Color = dangerChili100
val DangerChili600: Color = dangerChili600
val DecorBlue100: Color = decorBlue100
val TextBlackApplied: Color = textBlackApplied
val TextPrimaryLinkLight: Color = textPrimaryLinkLight
/**
 * From here on the direction is reversed: lower-case aliases refer to colors declared with an
 * upper-case first letter.
 */
val amber100: Color = Amber100
val amber400: Color = Amber400
val blue500: Color = Blue500
val blue600: Color = Blue600
val green700: Color = Green700
val moreColorApple600: Color = MoreColorApple600
val moreColorGreen100: Color = MoreColorGreen100
val moreColorLime100: Color = MoreColorLime100
val moreColorLime200: Color = MoreColorLime200
val moreColorLime500: Color = MoreColorLime500
val red600: Color = Red600
val whiteMain: Color = WhiteMain
val zinc300: Color = Zinc300
val zinc950: Color = Zinc950
