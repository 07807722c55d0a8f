package com.syverix.designsystem.components.chip

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Immutable chip color holder: container, content and optional border colors.
 */
@Immutable
data class ChipColors(
    val container: Color,
    val content: Color,
    val border: Color?,
)
