/*
 * Builds and caches an outlined warning icon on first read from three paths: a stroked circle, a
 * stroked vertical bar with round ends, and a small filled dot under the bar.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Basic24

/**
 * Holds the built vector after the first read, so later reads skip the builder.
 */
private var _icWarning: ImageVector? = null

val Basic24.IcWarning: ImageVector
    get() {
        if (_icWarning != null) {
            return _icWarning!!
        }

        _icWarning = ImageVector.Builder(
            name = "IcWarning",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill 0x00000000 has zero alpha, so only the 2-unit black stroke shows. The four
            // curves trace a circle of radius 9 around (12, 12), with control offsets of 4.971,
            // about 9 × 0.552.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
            ) {
                moveTo(12f, 21f)
                curveTo(16.971f, 21f, 21f, 16.971f, 21f, 12f)
                curveTo(21f, 7.029f, 16.971f, 3f, 12f, 3f)
                curveTo(7.029f, 3f, 3f, 7.029f, 3f, 12f)
                curveTo(3f, 16.971f, 7.029f, 21f, 12f, 21f)
                close()
            }
            // Round caps extend each end of the bar by half the stroke width. The line from y 7.5
            // to 12.75 therefore paints from about 6.5 to 13.75.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                moveTo(12f, 12.75f)
                verticalLineTo(7.5f)
            }
            // Solid dot of radius 1.125 centred at (12, 16.125), drawn in four quarter curves.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(12f, 17.25f)
                curveTo(12.621f, 17.25f, 13.125f, 16.746f, 13.125f, 16.125f)
                curveTo(13.125f, 15.504f, 12.621f, 15f, 12f, 15f)
                curveTo(11.379f, 15f, 10.875f, 15.504f, 10.875f, 16.125f)
                curveTo(10.875f, 16.746f, 11.379f, 17.25f, 12f, 17.25f)
                close()
            }
        }.build()

        return _icWarning!!
    }
