/*
 * Builds the light and dark Material 3 colour schemes from the palette tokens and exposes a
 * selector plus a light-scheme test. Both schemes map slots the same way: primary, secondary and
 * tertiary take background tokens, their on- slots take text tokens, and every surfaceContainer
 * tier shares one surface colour. getScheme hands out the shared instances, which lets isLight
 * recognise the light one by equality.
 */
package com.syverix.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * Containers reuse their base colours and outlineVariant reuses outline, so Material components
 * that tell these slots apart render them identically.
 */
val lightScheme = lightColorScheme(
    primary = backgroundPrimaryLight,
    onPrimary = textPrimaryLight,
    primaryContainer = backgroundPrimaryLight,
    onPrimaryContainer = textPrimaryLight,
    secondary = backgroundSecondaryLight,
    onSecondary = textSecondaryLight,
    secondaryContainer = backgroundSecondaryLight,
    onSecondaryContainer = textSecondaryLight,
    tertiary = backgroundTertiaryLight,
    onTertiary = textTertiaryLight,
    tertiaryContainer = backgroundTertiaryLight,
    onTertiaryContainer = textTertiaryLight,
    background = backgroundPrimaryLight,
    onBackground = textPrimaryLight,
    surface = backgroundSurfacePrimaryLight,
    onSurface = textPrimaryLight,
    surfaceVariant = surfacePrimaryLight,
    onSurfaceVariant = textPrimaryLight,
    outline = backgroundStrokeLight,
    outlineVariant = backgroundStrokeLight,
    inverseSurface = backgroundInvertedLight,
    inverseOnSurface = textInvertedLight,
    inversePrimary = backgroundInvertedLight,
    surfaceContainerLowest = backgroundSurfacePrimaryLight,
    surfaceContainerLow = backgroundSurfacePrimaryLight,
    surfaceContainer = backgroundSurfacePrimaryLight,
    surfaceContainerHigh = backgroundSurfacePrimaryLight,
    surfaceContainerHighest = backgroundSurfacePrimaryLight,
)

val darkScheme = darkColorScheme(
    primary = backgroundPrimaryDark,
    onPrimary = textPrimaryDark,
    primaryContainer = backgroundPrimaryDark,
    onPrimaryContainer = textPrimaryDark,
    secondary = backgroundSecondaryDark,
    onSecondary = textSecondaryDark,
    secondaryContainer = backgroundSecondaryDark,
    onSecondaryContainer = textSecondaryDark,
    tertiary = backgroundTertiaryDark,
    onTertiary = textTertiaryDark,
    tertiaryContainer = backgroundTertiaryDark,
    onTertiaryContainer = textTertiaryDark,
    background = backgroundPrimaryDark,
    onBackground = textPrimaryDark,
    surface = backgroundSurfacePrimaryDark,
    onSurface = textPrimaryDark,
    surfaceVariant = surfacePrimaryDark,
    onSurfaceVariant = textPrimaryDark,
    outline = backgroundStrokeDark,
    outlineVariant = backgroundStrokeDark,
    inverseSurface = backgroundInvertedDark,
    inverseOnSurface = textInvertedDark,
    inversePrimary = backgroundInvertedDark,
    surfaceContainerLowest = backgroundSurfacePrimaryDark,
    surfaceContainerLow = backgroundSurfacePrimaryDark,
    surfaceContainer = backgroundSurfacePrimaryDark,
    surfaceContainerHigh = backgroundSurfacePrimaryDark,
    surfaceContainerHighest = backgroundSurfacePrimaryDark,
)

/**
 * Returns the shared top-level instances rather than fresh schemes, so isLight() on the result
 * holds whenever isDarkMode is false.
 */
fun getScheme(isDarkMode: Boolean): ColorScheme {
    return if (isDarkMode) darkScheme else lightScheme
}

fun ColorScheme.isLight(): Boolean {
    // This is an equality check, not a luminance test: a scheme built or copied elsewhere counts
    // as light only if ColorScheme's equals matches it to lightScheme.
    return this == lightScheme
}

/**
 * Property form of [isLight], the one most callers read.
 */
val ColorScheme.isLight: Boolean
    /**
     * Without the JvmName, this getter and the isLight() extension would both compile to a JVM
     * method isLight(ColorScheme) and clash.
     */
    @JvmName("isLightScheme") get() = isLight()
