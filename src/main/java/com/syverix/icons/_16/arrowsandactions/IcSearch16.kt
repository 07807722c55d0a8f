/*
 * Builds a magnifying glass as a 16-dp ImageVector on first access, caching it in a private
 * variable for later reads. The icon has one closed path for the circular lens and a separate
 * stroked path for the handle.
 */
package com.syverix.icons._16.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.ArrowsAndActions16

private var _icSearch16: ImageVector? = null

public val ArrowsAndActions16.IcSearch16: ImageVector
    get() {
        if (_icSearch16 != null) return _icSearch16!!
        _icSearch16 = ImageVector.Builder(
            name = "IcSearch16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The lens is a circle centred at (7, 7) with radius 5, drawn as four cubic Bézier
                // quarter arcs through (12, 7), (7, 2) and (2, 7) and back to (7, 12). The control
                // offset 2.761 is 5 times the usual 0.5523 circle-approximation factor.
                moveTo(7f, 12f)
                curveTo(9.761f, 12f, 12f, 9.761f, 12f, 7f)
                curveTo(12f, 4.239f, 9.761f, 2f, 7f, 2f)
                curveTo(4.239f, 2f, 2f, 4.239f, 2f, 7f)
                curveTo(2f, 9.761f, 4.239f, 12f, 7f, 12f)
                // close() ends the subpath so that its start and end meet with a join instead of
                // two round caps.
                close()
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The handle starts at 7 + 3.536, where 3.536 is 5 times cos 45 degrees. It
                // therefore begins on the circle's rim at the lower-right diagonal and runs out to
                // (14, 14).
                moveTo(10.536f, 10.536f)
                lineTo(14f, 14f)
            }
        }.build()
        return _icSearch16!!
    }
