/*
 * Builds and caches a solid warning icon on first read as a single black filled path: a disc with
 * the bar and the dot cut out of it.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Basic24

private var _icWarningFill: ImageVector? = null

val Basic24.IcWarningFill: ImageVector
    get() {
        if (_icWarningFill != null) {
            return _icWarningFill!!
        }

        _icWarningFill = ImageVector.Builder(
            name = "IcWarningFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The disc has radius 10 around (12, 12) and runs clockwise on screen. The two later
            // subpaths run counter-clockwise, so the default non-zero rule leaves them unfilled.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(12f, 2f)
                curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                close()
                // This hole matches the outlined icon's dot, with radius 1.125 at (12, 16.125).
                moveTo(12f, 15f)
                curveTo(11.379f, 15f, 10.875f, 15.504f, 10.875f, 16.125f)
                curveTo(10.875f, 16.746f, 11.379f, 17.25f, 12f, 17.25f)
                curveTo(12.621f, 17.25f, 13.125f, 16.746f, 13.125f, 16.125f)
                curveTo(13.125f, 15.504f, 12.621f, 15f, 12f, 15f)
                close()
                // Bar hole 2 units wide with half-round ends, spanning y 6.5 to 13.75. These are
                // the same bounds as the outlined icon's 2-unit stroke with round caps.
                moveTo(12f, 6.5f)
                curveTo(11.448f, 6.5f, 11f, 6.948f, 11f, 7.5f)
                verticalLineTo(12.75f)
                curveTo(11f, 13.302f, 11.448f, 13.75f, 12f, 13.75f)
                curveTo(12.552f, 13.75f, 13f, 13.302f, 13f, 12.75f)
                verticalLineTo(7.5f)
                curveTo(13f, 6.948f, 12.552f, 6.5f, 12f, 6.5f)
                close()
            }
        }.build()

        // Non-null here because the field was assigned just above.
        return _icWarningFill!!
    }
