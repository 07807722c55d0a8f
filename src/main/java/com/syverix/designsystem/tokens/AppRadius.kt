/*
 * Sets a core scale of corner radii in dp and maps component roles onto that scale. It also builds
 * one RoundedCornerShape for each role, so composables share these shape instances.
 */
package com.syverix.designsystem.tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object AppRadius {
    val core0 = 0.dp
    val core0_5 = 2.dp
    val core1 = 4.dp
    val core2 = 8.dp
    val core3 = 12.dp
    val core4 = 16.dp
    val core5 = 20.dp
    /**
     * pillShape uses this very large radius to round the ends fully.
     */
    val coreFull = 999.dp

    val checkbox = core0_5
    val controlSm = core1
    val controlMd = core2
    val controlLg = core3
    val surface = controlLg
    val overlay = core4
    val pill = coreFull

    val checkboxShape: Shape = RoundedCornerShape(checkbox)
    val controlSmShape: Shape = RoundedCornerShape(controlSm)
    val controlMdShape: Shape = RoundedCornerShape(controlMd)
    /**
     * This shape is built from surface, not controlLg. Both are 12.dp, so it matches surfaceShape.
     */
    val controlLgShape: Shape = RoundedCornerShape(surface)
    val surfaceShape: Shape = RoundedCornerShape(surface)
    val overlayShape: Shape = RoundedCornerShape(overlay)
    val pillShape: Shape = RoundedCornerShape(pill)
}
