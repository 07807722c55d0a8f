package com.syverix.icons._16.card

import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._16.Card16

/**
 * Callers import these icons with a lower-case first letter; each is the declared icon.
 */
public val Card16.icEditFill16: ImageVector get() = IcEditFill16
