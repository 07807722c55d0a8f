package com.syverix.icons._16.arrowsandactions

import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._16.ArrowsAndActions16

/**
 * Callers import these icons with a lower-case first letter; each is the declared icon.
 */
public val ArrowsAndActions16.icAdd16: ImageVector get() = IcAdd16
public val ArrowsAndActions16.icChevronRight16: ImageVector get() = IcChevronRight16
public val ArrowsAndActions16.icClose16: ImageVector get() = IcClose16
public val ArrowsAndActions16.icExpandMore16: ImageVector get() = IcExpandMore16
public val ArrowsAndActions16.icSortDescending16: ImageVector get() = IcSortDescending16
public val ArrowsAndActions16.icUndo16: ImageVector get() = IcUndo16
