/*
 * Draws a mobile phone outline as a closed body plus a short stroked home mark. The vector is
 * built once into the private field and returned from there on every later read.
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
 * A mobile phone. Built on the first read and cached.
 */
private var _icPhone: ImageVector? = null

public val Basic24.IcPhone: ImageVector
    get() {
        if (_icPhone != null) return _icPhone!!
        _icPhone = ImageVector.Builder(
            name = "IcPhone",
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
                // The body is 10 wide and 18 tall, from (7, 3) to (17, 21), and its outer stroke
                // edge reaches y 2 and 22.
                moveTo(7.0f, 3.0f)
                lineTo(17.0f, 3.0f)
                lineTo(17.0f, 21.0f)
                lineTo(7.0f, 21.0f)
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
                // A 2-unit line at y 18, which round caps widen to x 10 through 14. Its lower
                // stroke edge at 19 sits 1 unit above the body's inner edge at 20.
                moveTo(11.0f, 18.0f)
                lineTo(13.0f, 18.0f)
            }
        }.build()
        return _icPhone!!
    }
