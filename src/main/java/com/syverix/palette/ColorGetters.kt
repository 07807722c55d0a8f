/*
 * Getter-style wrappers, so code that writes get...() calls can compile. The ColorScheme
 * extensions return a property read on the receiver scheme. The receiverless functions return a
 * top-level palette value. The @Composable extension passes the scheme itself to brandColor. None
 * of them computes a color; each returns what it wraps at the moment it is called.
 */
package com.syverix.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Callers call these color properties by their getter names (`colorScheme.getTextPrimary()`);
 * each returns the property.
 */
fun ColorScheme.getAccent(): Color = accent
fun ColorScheme.getAccentGraphite(): Color = accentGraphite
fun ColorScheme.getAccentNegative(): Color = accentNegative
fun ColorScheme.getAccentPositive(): Color = accentPositive
fun ColorScheme.getAccentPrimary(): Color = accentPrimary
fun ColorScheme.getBackgroundInverted(): Color = backgroundInverted
fun ColorScheme.getBackgroundPrimary(): Color = backgroundPrimary
fun ColorScheme.getBackgroundSecondary(): Color = backgroundSecondary
fun ColorScheme.getBackgroundSurfacePrimary(): Color = backgroundSurfacePrimary
fun ColorScheme.getBackgroundTertiary(): Color = backgroundTertiary
fun ColorScheme.getBorderDefault(): Color = borderDefault
fun ColorScheme.getIconPrimary(): Color = iconPrimary
fun ColorScheme.getIconSecondary(): Color = iconSecondary
fun ColorScheme.getIconTertiary(): Color = iconTertiary
fun ColorScheme.getSurfacePrimary(): Color = surfacePrimary
fun ColorScheme.getSurfaceSecondary(): Color = surfaceSecondary
fun ColorScheme.getTextInverted(): Color = textInverted
fun ColorScheme.getTextNegative(): Color = textNegative
fun ColorScheme.getTextPrimary(): Color = textPrimary
fun ColorScheme.getTextPrimaryLink(): Color = textPrimaryLink
fun ColorScheme.getTextSecondary(): Color = textSecondary
fun ColorScheme.getTextTertiary(): Color = textTertiary
fun ColorScheme.getVerifiedColor(): Color = verifiedColor
/**
 * Functions from here on take no receiver, so no ColorScheme is consulted for what they return.
 */
fun getAlphaBlack60(): Color = AlphaBlack60
fun getGreyscale0(): Color = greyscale0
fun getGreyscale200(): Color = greyscale200
fun getGreyscale600(): Color = greyscale600
fun getGreyscale800(): Color = greyscale800
/**
 * Returns the same color as the TextBlackApplied alias in ColorCaseAliases.
 */
fun getTextBlackApplied(): Color = textBlackApplied
fun getTextWhiteApplied(): Color = textWhiteApplied
/**
 * Returns the same color as the Transparent alias in ColorCaseAliases.
 */
fun getTransparent(): Color = transparent

/**
 * [brandColor] of this scheme, for callers that call it on the scheme.
 */
@Composable
fun ColorScheme.brandColor(): Color = brandColor(this)
