/*
 * Draws a check mark inside a circle as two stroked paths on a 24-unit viewport. The vector is
 * built once into the private field and reused on every later read. Both paths use a 2-unit stroke
 * with round caps and joins.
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
 * A check mark in a circle. Built on the first read and cached.
 */
private var _icCheckCircle: ImageVector? = null

public val Basic24.IcCheckCircle: ImageVector
    get() {
        if (_icCheckCircle != null) return _icCheckCircle!!
        _icCheckCircle = ImageVector.Builder(
            name = "IcCheckCircle",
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
                moveTo(3.0f, 12.0f)
                // Two relative half-circle arcs of radius 9, 18 units out and 18 back, make a full
                // circle centered at (12, 12). With the 1-unit stroke half-width, its edge spans 2
                // to 22.
                arcToRelative(9.0f, 9.0f, 0f, true, true, 18.0f, 0f)
                arcToRelative(9.0f, 9.0f, 0f, true, true, -18.0f, 0f)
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
                // The path is left open, so the tick is two stroked segments: down 3 and right 3,
                // then up 6 and right 5, meeting in a round join at (11, 15.5).
                moveTo(8.0f, 12.5f)
                lineTo(11.0f, 15.5f)
                lineTo(16.0f, 9.5f)
            }
        }.build()
        return _icCheckCircle!!
    }
