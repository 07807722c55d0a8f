/*
 * Draws a house outline from three stroked paths on a 24-unit viewport: an open roof line, open
 * walls with a floor, and a closed door. The private field caches the built vector after the first
 * read, and every later read returns it.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

/**
 * A house. Built on the first read and cached.
 */
private var _icMyRoom: ImageVector? = null

public val Basic24.IcMyRoom: ImageVector
    get() {
        if (_icMyRoom != null) return _icMyRoom!!
        _icMyRoom = ImageVector.Builder(
            name = "IcMyRoom",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The roof is left open, so it is a single peak at (12, 4) with no eave line
                // beneath it.
                moveTo(4.0f, 11.0f)
                lineTo(12.0f, 4.0f)
                lineTo(20.0f, 11.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The walls start at y 9.5 instead of meeting the roof exactly. The roof line
                // crosses x 6 at y 9.25, so the 2-unit strokes overlap and read as joined.
                moveTo(6.0f, 9.5f)
                lineTo(6.0f, 20.0f)
                lineTo(18.0f, 20.0f)
                lineTo(18.0f, 9.5f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The door is 4 wide and 6 tall. Its bottom edge lies on the floor line at y 20,
                // so the two strokes coincide there.
                moveTo(10.0f, 14.0f)
                lineTo(14.0f, 14.0f)
                lineTo(14.0f, 20.0f)
                lineTo(10.0f, 20.0f)
                close()
            }
        }.build()
        return _icMyRoom!!
    }
