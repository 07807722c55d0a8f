package com.syverix.icons.common

import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons.common.Common

/**
 * Callers import these icons with a lower-case first letter; each is the declared icon.
 */
public val Common.icNoResults: ImageVector get() = IcNoResults
