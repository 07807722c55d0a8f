package com.syverix.icons._32.arrowsandactions

import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._32.ArrowsAndActions32

/**
 * Callers import these icons with a lower-case first letter; each is the declared icon.
 */
public val ArrowsAndActions32.icXSmall32: ImageVector get() = IcXSmall32
