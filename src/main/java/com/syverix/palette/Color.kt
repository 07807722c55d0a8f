/*
 * Defines the app's Compose colour palette in two layers. Top-level vals are fixed colours that
 * stay the same whatever theme is active. Most of them are aliases of named constants such as
 * Greyscale0 or MoreColorChili100, and some are literal ARGB values. ColorScheme extension
 * properties have getters, so they are worked out on every read: most check isLight on the
 * receiver and return a Light or a Dark constant, while a few return one value in either case.
 * Color.fromHex turns hex text into a Color and adds full alpha to six-digit input.
 */
package com.syverix.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

val transparent: Color = Color(0x00000000)

val alphaWhite50: Color = AlphaWhite50

/**
 * The greyscale steps are re-exposed under lowercase names and do not vary with the theme.
 */
val greyscale0: Color = Greyscale0
val greyscale100: Color = Greyscale100
val greyscale200: Color = Greyscale200
val greyscale300: Color = Greyscale300
val greyscale400: Color = Greyscale400
val greyscale500: Color = Greyscale500
val greyscale600: Color = Greyscale600
val greyscale700: Color = Greyscale700
val greyscale750: Color = Greyscale750
val greyscale800: Color = Greyscale800
val greyscale900: Color = Greyscale900

/**
 * Literal Compose colours are ARGB, with the top byte as alpha, so this is black with alpha 0x66
 * and is partly see-through.
 */
val backgroundOverlay: Color = Color(0x66000000)
val decorRaspberry500: Color = MoreColorRaspberry500
/**
 * The _75 variants put alpha 0xBF over an RGB value; decorBanana700_75 has the same RGB as
 * decorBanana700 and differs only in the alpha byte.
 */
val decorRaspberry500_75: Color = Color(0xBFEA0000)
val decorBanana700: Color = Color(0xFFF37F19)
val decorBanana700_75: Color = Color(0xBFF37F19)
val decorBanana600: Color = MoreColorBanana600
val decorApple700: Color = Color(0xFF027722)
val decorJewel: Color = Color(0xFF136938)
val backgroundDecorGreen700: Color = MoreColorGreen700
val backgroundDecorGreen600: Color = MoreColorGreen600
val decorBlue100: Color = MoreColorBlue100
/**
 * This top-level value is fixed, while the ColorScheme.decorBubbleInfo extension further down
 * matches it only when isLight is true.
 */
val decorBubbleInfo: Color = MoreColorBlue100
val decorBubbleNegative: Color = MoreColorChili100

/**
 * Applied text and icon colours are pinned to Greyscale0 and Greyscale800 for any theme, unlike
 * the theme-aware textPrimary-style extensions below.
 */
val textWhiteApplied: Color = Greyscale0
val textBlackApplied: Color = Greyscale800

val iconWhiteApplied: Color = Greyscale0
val iconBlackApplied: Color = Greyscale800

/**
 * Step 0 of the danger scale reuses Greyscale0; steps 100 to 900 map one-to-one onto the
 * MoreColorChili constants.
 */
val dangerChili0: Color = Greyscale0
val dangerChili100: Color = MoreColorChili100
val dangerChili200: Color = MoreColorChili200
val dangerChili300: Color = MoreColorChili300
val dangerChili400: Color = MoreColorChili400
val dangerChili500: Color = MoreColorChili500
val dangerChili600: Color = MoreColorChili600
val dangerChili700: Color = MoreColorChili700
val dangerChili800: Color = MoreColorChili800
val dangerChili900: Color = MoreColorChili900

/**
 * Alpha 0x80 over the RGB lets content underneath show through.
 */
val bgViewed: Color = Color(0x801D2023)
val greenYellow: Color = Color(0xFFAFE30A)
val yellow: Color = Color(0xFFFFCC00)
val blue200: Color = MoreColorBlue200
val pink: Color = Color(0xFFFF2D55)

/**
 * Every branching getter follows this pattern: it reads isLight from the receiver scheme on each
 * access and returns the Light constant when it is true and the Dark constant otherwise.
 */
val ColorScheme.decorBubbleInfo: Color
    get() =
        if (this.isLight) MoreColorBlue100
        else decorBubbleInfoDark

val ColorScheme.decorBubbleAdmin: Color
    get() =
        if (this.isLight) Color(0xFFE9FBF1)
        else decorBubbleAdminDark

val ColorScheme.backgroundOnPhoto: Color
    get() =
        if (this.isLight) backgroundOnPhotoLight
        else backgroundOnPhotoDark

val ColorScheme.buttonPrimary: Color
    get() =
        if (this.isLight) buttonPrimaryLight
        else buttonPrimaryDark

val ColorScheme.buttonSecondary: Color
    get() =
        if (this.isLight) buttonSecondaryLight
        else buttonSecondaryDark

/**
 * Ignores the receiver and returns the same literal for light and dark schemes.
 */
val ColorScheme.zeelmeButtonBackground: Color
    get() = Color(0xFF00AF66)


val ColorScheme.backgroundPrimary: Color
    get() =
        if (this.isLight) backgroundPrimaryLight
        else backgroundPrimaryDark

val ColorScheme.backgroundSecondary: Color
    get() =
        if (this.isLight) backgroundSecondaryLight
        else backgroundSecondaryDark

val ColorScheme.backgroundSurfacePrimary: Color
    get() =
        if (this.isLight) backgroundSurfacePrimaryLight
        else backgroundSurfacePrimaryDark

val ColorScheme.backgroundTertiary: Color
    get() =
        if (this.isLight) backgroundTertiaryLight
        else backgroundTertiaryDark

val ColorScheme.backgroundTintedInfo: Color
    get() =
        if (this.isLight) backgroundTintedInfoLight
        else backgroundTintedInfoDark

val ColorScheme.textOnTintedInfo: Color
    get() =
        if (this.isLight) textOnTintedInfoLight
        else textOnTintedInfoDark

/**
 * In light schemes this equals backgroundTintedInfo, but in dark schemes it uses MoreColorBlue800
 * instead of backgroundTintedInfoDark.
 */
val ColorScheme.backgroundPromoCard: Color
    get() =
        if (this.isLight) backgroundTintedInfoLight
        else MoreColorBlue800

/**
 * Returns Red800 for every scheme, with no isLight check.
 */
val ColorScheme.backgroundPromoPlaqueVip: Color
    get() =
        Red800

/**
 * Picks palette steps directly rather than Light/Dark constants: MoreColorChili100 when light,
 * MoreColorChili800 when dark.
 */
val ColorScheme.backgroundNegative: Color
    get() =
        if (this.isLight) MoreColorChili100
        else MoreColorChili800

val ColorScheme.textPrimary: Color
    get() =
        if (this.isLight) textPrimaryLight
        else textPrimaryDark

val ColorScheme.textSecondary: Color
    get() =
        if (this.isLight) textSecondaryLight
        else textSecondaryDark

val ColorScheme.textTertiary: Color
    get() =
        if (this.isLight) textTertiaryLight
        else textTertiaryDark

val ColorScheme.textInverted: Color
    get() =
        if (this.isLight) textInvertedLight
        else textInvertedDark

val ColorScheme.textPositive: Color
    get() =
        if (this.isLight) textPositiveLight
        else textPositiveDark

val ColorScheme.textWarning: Color
    get() =
        if (this.isLight) textWarningLight
        else textWarningDark

val ColorScheme.textNegative: Color
    get() =
        if (this.isLight) textNegativeLight
        else textNegativeDark

val ColorScheme.textPrimaryLink: Color
    get() =
        if (this.isLight) textPrimaryLinkLight
        else textPrimaryLinkDark

val ColorScheme.iconPrimary: Color
    get() =
        if (this.isLight) iconPrimaryLight
        else iconPrimaryDark

val ColorScheme.iconSecondary: Color
    get() =
        if (this.isLight) iconSecondaryLight
        else iconSecondaryDark

val ColorScheme.iconTertiary: Color
    get() =
        if (this.isLight) iconTertiaryLight
        else iconTertiaryDark

val ColorScheme.iconInverted: Color
    get() =
        if (this.isLight) iconInvertedLight
        else iconInvertedDark

val ColorScheme.backgroundInverted: Color
    get() =
        if (this.isLight) backgroundInvertedLight
        else backgroundInvertedDark

val ColorScheme.surfacePrimary: Color
    get() =
        if (this.isLight) surfacePrimaryLight
        else surfacePrimaryDark

val ColorScheme.surfaceSecondary: Color
    get() =
        if (this.isLight) surfaceSecondaryLight
        else surfaceSecondaryDark

val ColorScheme.borderDefault: Color
    get() =
        if (this.isLight) borderDefaultLight
        else borderDefaultDark

val ColorScheme.borderActive: Color
    get() =
        if (this.isLight) borderActiveLight
        else borderActiveDark

val ColorScheme.borderDisable: Color
    get() =
        if (this.isLight) borderDisableLight
        else borderDisableDark

val ColorScheme.buttonBackground: Color
    get() =
        if (this.isLight) buttonBackgroundLight
        else buttonBackgroundDark

/**
 * Both branches give greenYellow, so the result is the same in either theme; creditLabelText with
 * Greyscale900 and accent with Greyscale700 behave the same way.
 */
val ColorScheme.creditLabelBackground: Color
    get() =
        if (this.isLight) greenYellow
        else greenYellow

val ColorScheme.creditLabelText: Color
    get() =
        if (this.isLight) Greyscale900
        else Greyscale900

val ColorScheme.accentNegative: Color
    get() =
        if (this.isLight) accentNegativeLight
        else accentNegativeDark

val ColorScheme.accentGraphite: Color
    get() =
        if (this.isLight) accentGraphiteLight
        else accentGraphiteDark

val ColorScheme.accent: Color
    get() =
        if (this.isLight) Greyscale700
        else Greyscale700

/**
 * A fixed literal that does not depend on the scheme.
 */
val ColorScheme.eMongoliaBlockColor: Color
    get() = Color(0xFF0049D6)


/**
 * These three forward to AccentColors and take no account of isLight.
 */
val ColorScheme.verifiedColor: Color
    get() = AccentColors.verifiedColor

val ColorScheme.warningColor: Color
    get() = AccentColors.warningColor

val ColorScheme.favoriteColor: Color
    get() = AccentColors.favoriteColor


val ColorScheme.filterOptionSelectedBg: Color
    get() =
        if (this.isLight) filterOptionSelectedBgLight
        else filterOptionSelectedBgDark

val ColorScheme.filterOptionIdleBg: Color
    get() =
        if (this.isLight) filterOptionIdleBgLight
        else filterOptionIdleBgDark

val ColorScheme.filterOptionIdleText: Color
    get() =
        if (this.isLight) filterOptionIdleTextLight
        else filterOptionIdleTextDark

val ColorScheme.accentLink: Color
    get() =
        if (this.isLight) accentLinkLight
        else accentLinkDark

val ColorScheme.accentPositive: Color
    get() =
        if (this.isLight) accentPositiveLight
        else accentPositiveDark

val ColorScheme.accentWarning: Color
    get() =
        if (this.isLight) accentWarningLight
        else accentWarningDark

val ColorScheme.accentPrimary: Color
    get() =
        if (this.isLight) accentPrimaryLight
        else accentPrimaryDark

val ColorScheme.decorGoodBg: Color
    get() =
        if (this.isLight) decorGoodBgLight
        else decorGoodBgDark

val ColorScheme.decorGoodText: Color
    get() =
        if (this.isLight) decorGoodTextLight
        else decorGoodTextDark

val ColorScheme.decorWarningBg: Color
    get() =
        if (this.isLight) decorWarningBgLight
        else decorWarningBgDark

val ColorScheme.decorWarningText: Color
    get() =
        if (this.isLight) decorWarningTextLight
        else decorWarningTextDark

val ColorScheme.decorNegativeBg: Color
    get() =
        if (this.isLight) decorNegativeBgLight
        else decorNegativeBgDark

val ColorScheme.decorNegativeText: Color
    get() =
        if (this.isLight) decorNegativeTextLight
        else decorNegativeTextDark

// Six-digit hex strings get an opaque alpha channel added.
fun Color.Companion.fromHex(hex: String): Color {
    // Only one leading '#' is stripped; what remains must parse as base-16, otherwise toLong
    // throws NumberFormatException.
    val clean = hex.removePrefix("#")
    val value = clean.toLong(16)
    // Example: "#1A2B3C" becomes "1A2B3C" with length 6, so 0xFF000000 is ORed with 0x1A2B3C to
    // give 0xFF1A2B3C, fully opaque. For "801A2B3C" the alpha added is 0, so the leading byte 0x80
    // becomes the alpha. Any other length also gets 0 added, so its top byte decides the alpha.
    val alpha = if (clean.length == 6) 0xFF000000 else 0L
    // Color(Long) reads the low 32 bits as ARGB, so the OR must place alpha in bits 24 to 31.
    return Color(alpha or value)
}
