/*
 * Groups a card plaque's drawing parameters in one data class, so styles compare by value; the
 * border is nullable, so a style may omit it.
 */
package com.syverix.publishpromo.ui.screen.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class TierPlaqueStyle(
    val background: Brush,
    val contentColor: Color,
    val border: BorderStroke?,
    val shape: Shape,
    val titleFontSize: TextUnit,
    val horizontalPadding: Dp,
)
