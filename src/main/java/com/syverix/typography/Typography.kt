/*
 * Builds the app's one typography set from Inter with fixed size and line-height tokens, then maps
 * it onto Material 3 slots. Every style shares one line-height style. Material components get the
 * mapped Typography from appMaterial3Typography, while app code reads the original set through
 * MaterialTheme.appTypography. Both come from the private AppTypography, so the two views cannot
 * drift apart. Extension properties derive weight and ligature variants by copying a style.
 */
package com.syverix.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle

/**
 * Centre alignment with Trim.None splits the extra line-height space evenly above and below the
 * text, and keeps it on the first and last lines too.
 */
@OptIn(ExperimentalTextApi::class)
val DefaultLineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None
)

/**
 * All styles use Normal weight except captionSm, which uses Medium. bodyDense differs from body1
 * only in its tighter line height, SM instead of MD.
 */
private val AppTypography = SyverixTypography(
    h1 = TextStyle(
        fontFamily = InterFontFamily,
        fontSize = TextSize.XXXL.value,
        fontWeight = FontWeight.Normal,
        lineHeight = LineHeight.XXL.value,
        lineHeightStyle = DefaultLineHeightStyle
    ),
    h2 = TextStyle(
        fontFamily = InterFontFamily,
        fontSize = TextSize.XXL.value,
        fontWeight = FontWeight.Normal,
        lineHeight = LineHeight.XL.value,
        lineHeightStyle = DefaultLineHeightStyle
    ),
    h3 = TextStyle(
        fontFamily = InterFontFamily,
        fontSize = TextSize.XL.value,
        fontWeight = FontWeight.Normal,
        lineHeight = LineHeight.LG.value,
        lineHeightStyle = DefaultLineHeightStyle
    ),
    h4 = TextStyle(
        fontFamily = InterFontFamily,
        fontSize = TextSize.LG.value,
        fontWeight = FontWeight.Normal,
        lineHeight = LineHeight.MD.value,
        lineHeightStyle = DefaultLineHeightStyle
    ),
    body1 = TextStyle(
        fontFamily = InterFontFamily,
        fontSize = TextSize.MD.value,
        fontWeight = FontWeight.Normal,
        lineHeight = LineHeight.MD.value,
        lineHeightStyle = DefaultLineHeightStyle
    ),
    bodyDense = TextStyle(
        fontFamily = InterFontFamily,
        fontSize = TextSize.MD.value,
        fontWeight = FontWeight.Normal,
        lineHeight = LineHeight.SM.value,
        lineHeightStyle = DefaultLineHeightStyle
    ),
    body2 = TextStyle(
        fontFamily = InterFontFamily,
        fontSize = TextSize.SM.value,
        fontWeight = FontWeight.Normal,
        lineHeight = LineHeight.SM.value,
        lineHeightStyle = DefaultLineHeightStyle
    ),
    captionLg = TextStyle(
        fontFamily = InterFontFamily,
        fontSize = TextSize.SM.value,
        fontWeight = FontWeight.Normal,
        lineHeight = LineHeight.XS.value,
        lineHeightStyle = DefaultLineHeightStyle
    ),
    captionMd = TextStyle(
        fontFamily = InterFontFamily,
        fontSize = TextSize.XS.value,
        fontWeight = FontWeight.Normal,
        lineHeight = LineHeight.XS.value,
        lineHeightStyle = DefaultLineHeightStyle
    ),
    captionSm = TextStyle(
        fontFamily = InterFontFamily,
        fontSize = TextSize.XXS.value,
        fontWeight = FontWeight.Medium,
        lineHeight = LineHeight.XXXS.value,
        lineHeightStyle = DefaultLineHeightStyle
    )
)

/**
 * Several Material slots share one style. All display slots and headlineLarge reuse h1, and
 * labelSmall repeats labelMedium, so text in those slots looks the same.
 */
fun SyverixTypography.toMaterial3Typography() = Typography(
    displayLarge = h1,
    displayMedium = h1,
    displaySmall = h1,
    headlineLarge = h1,
    headlineMedium = h2,
    headlineSmall = h3,
    titleLarge = h4,
    titleMedium = h4,
    titleSmall = body1,
    bodyLarge = body1,
    bodyMedium = body2,
    bodySmall = body2,
    labelLarge = captionLg,
    labelMedium = captionMd,
    labelSmall = captionMd
)

/**
 * Creates a new Material Typography object on each call from the shared AppTypography.
 */
fun appMaterial3Typography() = AppTypography.toMaterial3Typography()

/**
 * Each weight variant copies the style and replaces only fontWeight, leaving the original style
 * unchanged.
 */
val TextStyle.bold: TextStyle get() = copy(fontWeight = FontWeight.Bold)
val TextStyle.semiBold: TextStyle get() = copy(fontWeight = FontWeight.SemiBold)
val TextStyle.medium: TextStyle get() = copy(fontWeight = FontWeight.Medium)
/**
 * Turns off contextual alternates and standard ligatures while keeping existing settings by
 * appending to them. For example, "tnum" becomes "tnum, calt 0, liga 0", and null becomes "calt 0,
 * liga 0".
 */
val TextStyle.plain: TextStyle get() = copy(
    fontFeatureSettings = fontFeatureSettings?.let {
        "$it, calt 0, liga 0"
    } ?: "calt 0, liga 0"
)

/**
 * Ignores the receiver and returns the private AppTypography, so every call gives the same
 * instance.
 */
val MaterialTheme.appTypography: SyverixTypography get() = AppTypography
