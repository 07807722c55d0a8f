/*
 * Draws a document sheet holding a round portrait and two text lines, as four stroked paths on a
 * 24-unit viewport. The getter fills the private field on the first read and returns that same
 * vector afterwards. None of the strokes overlap, so path order does not change how the icon
 * looks.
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
 * A sheet with a portrait and text lines. Built on the first read and cached.
 */
private var _icFileCv: ImageVector? = null

public val Basic24.IcFileCv: ImageVector
    get() {
        if (_icFileCv != null) return _icFileCv!!
        _icFileCv = ImageVector.Builder(
            name = "IcFileCv",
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
                // The sheet outline is 14 wide and 18 tall. The 1-unit stroke half-width puts its
                // outer edge at y 2 and 22, leaving 2 units of margin top and bottom and 4 at each
                // side.
                moveTo(5.0f, 3.0f)
                lineTo(19.0f, 3.0f)
                lineTo(19.0f, 21.0f)
                lineTo(5.0f, 21.0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(10.0f, 8.5f)
                // A radius-2 circle centered at (12, 8.5), spanning y 6.5 to 10.5, drawn as two
                // relative half-circle arcs.
                arcToRelative(2.0f, 2.0f, 0f, true, true, 4.0f, 0f)
                arcToRelative(2.0f, 2.0f, 0f, true, true, -4.0f, 0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Each text line is 6 units long. Round caps stretch each line to x 8 through 16,
                // clear of the sheet's inner edges at 6 and 18.
                moveTo(9.0f, 13.0f)
                lineTo(15.0f, 13.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // This line sits 4 units below the first, so their 2-unit strokes leave a 2-unit
                // gap between them.
                moveTo(9.0f, 17.0f)
                lineTo(15.0f, 17.0f)
            }
        }.build()
        return _icFileCv!!
    }
