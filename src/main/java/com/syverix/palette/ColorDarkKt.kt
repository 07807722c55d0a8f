/*
 * Dark-theme palette as top-level Compose colors, each either a literal ARGB value or an alias of
 * a shared greyscale, Zinc or alpha constant. Roles that point at the same constant, such as
 * backgroundSecondaryDark and backgroundSurfacePrimaryDark, change together when that constant
 * changes. Roles given equal literals do not, so each copy must be edited on its own.
 */
package com.syverix.palette

import androidx.compose.ui.graphics.Color

/** @suppress todo consider removing */
internal val accentNegativeDark: Color = Color(0xffffa080)

/** @suppress todo consider removing */
internal val accentGraphiteDark: Color = greyscale200

/** @suppress todo consider removing */
internal val decorBubbleInfoDark: Color = Color(0xff1b3348)

/** @suppress todo consider removing */
internal val decorBubbleAdminDark: Color = Color(0xff1b4830)

val backgroundTintedInfoDark: Color = Color(0xff1e3a8a)

val textOnTintedInfoDark: Color = Color(0xffeff6ff)

val backgroundPrimaryDark: Color = greyscale800
val backgroundSecondaryDark: Color = greyscale700
val backgroundSurfacePrimaryDark: Color = greyscale700

val backgroundTertiaryDark: Color = Zinc600
val buttonBackgroundDark: Color = greyscale400
val textPrimaryDark: Color = greyscale200
val textSecondaryDark: Color = greyscale400
val textTertiaryDark: Color = greyscale500
val textInvertedDark: Color = greyscale900
val textPositiveDark: Color = Color(0xff74df8b)
val textWarningDark: Color = Color(0xfffad67d)
/**
 * This public role depends on internal accentNegativeDark, so that value cannot be dropped unless
 * this role gets its own color.
 */
val textNegativeDark: Color = accentNegativeDark
val textPrimaryLinkDark: Color = Color(0xff45b6fc)
val iconPrimaryDark: Color = greyscale0
val iconSecondaryDark: Color = greyscale400
val iconTertiaryDark: Color = greyscale500
val iconInvertedDark: Color = greyscale900
val backgroundInvertedDark: Color = greyscale0
/**
 * Alpha byte 0x80 is 128 of 255, about half opacity, unlike the fully opaque 0xff colors.
 */
val backgroundStrokeDark: Color = Color(0x807f8c99)
val surfacePrimaryDark: Color = greyscale750
val surfaceSecondaryDark: Color = greyscale600
val borderDefaultDark: Color = greyscale600
val borderActiveDark: Color = greyscale200
val borderDisableDark: Color = greyscale700
val buttonPrimaryDark: Color = greyscale200
val buttonSecondaryDark: Color = greyscale700
val backgroundOnPhotoDark: Color = alphaWhite50
/**
 * Black at alpha 0x66, which is 102 of 255, about 40 percent opacity.
 */
val backgroundOverlayDark: Color = Color(0x66000000)
val filterOptionSelectedBgDark: Color = Color(0xff665c2e)
val filterOptionIdleBgDark: Color = greyscale600
val filterOptionIdleTextDark: Color = greyscale400

/**
 * Same literal as textPrimaryLinkDark; the two are independent, so a change to the link color must
 * be made in both places.
 */
val accentLinkDark: Color = Color(0xff45b6fc)

val accentPositiveDark: Color = Color(0xff74df8b)

val accentWarningDark: Color = Color(0xfffad67d)

val accentSecondaryDark: Color = greyscale700

val accentPrimaryDark: Color = greyscale200

val decorGoodBgDark: Color = Color(0xff1b5e20)

val decorGoodTextDark: Color = Color(0xffe8f5e9)

val decorInfoBgDark: Color = Color(0xff0d47a1)
val decorInfoTextDark: Color = Color(0xffe1f3fe)
val decorWarningBgDark: Color = Color(0xff7c2d12)
val decorWarningTextDark: Color = Color(0xfffff3e0)
val decorNegativeBgDark: Color = Color(0xff7f1d1d)
val decorNegativeTextDark: Color = Color(0xffffefef)
val decorQuestionBgDark: Color = greyscale700
val decorQuestionTextDark: Color = greyscale200
/**
 * Same values as decorInfoBgDark and decorInfoTextDark, kept as separate literals.
 */
val decorAnswerBgDark: Color = Color(0xff0d47a1)
val decorAnswerTextDark: Color = Color(0xffe1f3fe)
/**
 * Repeats the decorGoodBgDark and decorGoodTextDark literals; edit both pairs together to keep
 * them matched.
 */
val decorAdminBgDark: Color = Color(0xff1b5e20)
val decorAdminTextDark: Color = Color(0xffe8f5e9)

val decorTechBgDark: Color = greyscale600
val decorTechTextDark: Color = greyscale300
