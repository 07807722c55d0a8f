/*
 * Defines the light-theme colour tokens as top-level Compose Color values, either ARGB literals or
 * aliases of the greyscale tokens, and lightScheme maps a subset of them into Material 3 slots.
 */
package com.syverix.palette

import androidx.compose.ui.graphics.Color

/**
 * Color(Int) reads the literal as ARGB, so 0x000000 has alpha 0 and is transparent black; the
 * gradient therefore runs from transparent through transparent to 0xD9, about 85% opaque, black.
 */
val gradientLinerStartLight = Color(color = 0x000000)
val gradientLinerMiddleLight = Color(color = 0x000000)
val gradientLinerEndLight = Color(color = 0xD9000000)
val accentNegativeLight = Color(color = 0xFFDD0000)
val accentGraphiteLight = greyscale700
val backgroundPrimaryLight = greyscale0
val backgroundSurfacePrimaryLight = greyscale0
val backgroundSecondaryLight = greyscale100
val backgroundTertiaryLight = greyscale200
val backgroundTintedInfoLight = Color(color = 0xFFEFF6FF)
val textOnTintedInfoLight = Color(color = 0xFF09090B)
val buttonBackgroundLight = greyscale200
val backgroundInvertedLight = Color(color = 0xFF1D2023)
val backgroundStrokeLight = Color(color = 0x80BCC3D0)
val surfacePrimaryLight = greyscale0
val surfaceSecondaryLight = greyscale0
val textPrimaryLight = greyscale800
val textSecondaryLight = greyscale500
/**
 * Same hue as textPrimaryLight at 13% alpha, so it blends with whatever lies beneath instead of
 * being a fixed grey.
 */
val textTertiaryLight = greyscale800.copy(alpha = 0.13f)
val textInvertedLight = greyscale0
val textPositiveLight = Color(color = 0xFF12B23F)
val textWarningLight = Color(color = 0xFFFAC031)
/**
 * This is an alias rather than a copy, so changing accentNegativeLight also changes negative text,
 * whereas the positive, warning and link text and accent tokens are separate equal literals that
 * must be edited together.
 */
val textNegativeLight = accentNegativeLight
val textPrimaryLinkLight = Color(color = 0xFF007CFF)
val iconPrimaryLight = greyscale800
val iconSecondaryLight = greyscale400
val iconTertiaryLight = greyscale300
val iconInvertedLight = greyscale0
val borderDefaultLight = greyscale200
val borderActiveLight = greyscale800
val borderDisableLight = greyscale100

val buttonPrimaryLight = greyscale700
val buttonSecondaryLight = greyscale200

val backgroundOnPhotoLight = greyscale800.copy(alpha = 0.4f)
val filterOptionSelectedBgLight = Color(color = 0xFFFFEB99)
val filterOptionIdleBgLight = Color(color = 0xFFEBEBEB)
val filterOptionIdleTextLight = Color(color = 0xFF777777)
/**
 * Alpha byte 0x66 is 102/255, so this overlay darkens what it covers by about 40%.
 */
val backgroundOverlayLight = Color(color = 0x66000000)
val accentLinkLight = Color(color = 0xFF007CFF)
val accentPositiveLight = Color(color = 0xFF12B23F)
val accentWarningLight = Color(color = 0xFFFAC031)
val accentSecondaryLight = greyscale100
val accentPrimaryLight = greyscale700

val decorGoodBgLight = Color(color = 0xFFE8F5E9)
val decorGoodTextLight = Color(color = 0xFF1B5E20)

val decorInfoBgLight = Color(color = 0xFFE1F3FE)
val decorInfoTextLight = Color(color = 0xFF0D47A1)

val decorWarningBgLight = Color(color = 0xFFFFF3E0)
val decorWarningTextLight = Color(color = 0xFFE65100)

val decorNegativeBgLight = Color(color = 0xFFFFEFEF)
val decorNegativeTextLight = Color(color = 0xFFB71C1C)

val decorQuestionBgLight = greyscale100
val decorQuestionTextLight = greyscale800

/**
 * These repeat the info literals, and the admin pair repeats the good pair; each copy is
 * independent, so recolouring one leaves its twin unchanged.
 */
val decorAnswerBgLight = Color(color = 0xFFE1F3FE)
val decorAnswerTextLight = Color(color = 0xFF0D47A1)

val decorAdminBgLight = Color(color = 0xFFE8F5E9)
val decorAdminTextLight = Color(color = 0xFF1B5E20)

val decorTechBgLight = greyscale200
val decorTechTextLight = greyscale600
