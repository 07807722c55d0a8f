/*
 * Compose colour helpers: a brand colour picked by scheme lightness, and hex-string parsing that
 * falls back instead of throwing.
 */
package com.syverix.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun brandColor(scheme: ColorScheme): Color {
    return if (scheme.isLight()) BrandColor.light() else BrandColor.dark()
}

fun String.toColorCompose(): Color {
    // parseColor throws on unrecognised strings, and runCatching turns that into transparent.
    return runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrDefault(transparent)
}

fun String.toColorComposeOrDefault(defaultColor: Color): Color {
    return runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrDefault(defaultColor)
}
