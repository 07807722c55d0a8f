/*
 * Defines a 16 dp undo icon as a Compose ImageVector, extending ArrowsAndActions16. It is built on
 * the first read of the getter, cached in a private variable, and returned from that cache
 * afterwards. Both paths are black 1.5-unit strokes with round caps and joins.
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

/**
 * An arrow turning back to the left. Built on the first read and cached.
 */
private var _icUndo16: ImageVector? = null

public val ArrowsAndActions16.IcUndo16: ImageVector
    get() {
        if (_icUndo16 != null) return _icUndo16!!
        _icUndo16 = ImageVector.Builder(
            name = "IcUndo16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The arrowhead is a chevron whose tip is at (2.5, 6.5), with arms reaching 3
                // units up-right and 3 units down-right.
                moveTo(5.5f, 3.5f)
                lineTo(2.5f, 6.5f)
                lineTo(5.5f, 9.5f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The tail starts at the arrowhead's tip so the two strokes join. It runs right to
                // x 10, then two cubic curves bend it through roughly a half circle of radius 3.5
                // around (10, 10), and it ends heading left at x 7.
                moveTo(2.5f, 6.5f)
                lineTo(10.0f, 6.5f)
                curveTo(12.0f, 6.5f, 13.5f, 8.0f, 13.5f, 10.0f)
                curveTo(13.5f, 12.0f, 12.0f, 13.5f, 10.0f, 13.5f)
                lineTo(7.0f, 13.5f)
            }
        }.build()
        return _icUndo16!!
    }
