package com.syverix.icons._32.basic

import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._32.Basic32

/**
 * Callers import these icons with a lower-case first letter; each is the declared icon.
 */
public val Basic32.icUserCircle32: ImageVector get() = IcUserCircle32
