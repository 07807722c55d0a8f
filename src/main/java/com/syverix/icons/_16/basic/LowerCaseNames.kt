package com.syverix.icons._16.basic

import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._16.Basic16

/**
 * Callers import these icons with a lower-case first letter; each is the declared icon.
 */
public val Basic16.icCheckCircle16: ImageVector get() = IcCheckCircle16
public val Basic16.icCheckCircleFill16: ImageVector get() = IcCheckCircleFill16
public val Basic16.icDeclinedFill16: ImageVector get() = IcDeclinedFill16
public val Basic16.icInfo16: ImageVector get() = IcInfo16
public val Basic16.icStarFill16: ImageVector get() = IcStarFill16
public val Basic16.icWarningAmber16: ImageVector get() = IcWarningAmber16
public val Basic16.icWarningFill16: ImageVector get() = IcWarningFill16
