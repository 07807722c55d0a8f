/*
 * Defines a 16 dp info icon as a Compose ImageVector, extending Basic16, built on the first read
 * and then served from a private cache. A stroked ring and a stroked stem use black 1.5-unit
 * round-capped lines, while the dot is a separate filled path, so its size does not depend on the
 * stroke width.
 */
package com.syverix.icons._16.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.Basic16

/**
 * The letter i in a circle. Built on the first read and cached.
 */
private var _icInfo16: ImageVector? = null

public val Basic16.IcInfo16: ImageVector
    get() {
        if (_icInfo16 != null) return _icInfo16!!
        _icInfo16 = ImageVector.Builder(
            name = "IcInfo16",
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
                // The ring has a radius of 6 around (8, 8) and is drawn as two half arcs, since
                // one arc back to its own start would draw nothing.
                moveTo(2.0f, 8.0f)
                arcToRelative(6.0f, 6.0f, 0f, true, true, 12.0f, 0f)
                arcToRelative(6.0f, 6.0f, 0f, true, true, -12.0f, 0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The stem at x 8 runs from y 7.5 to y 11. Its round caps extend it by 0.75 at
                // each end.
                moveTo(8.0f, 7.5f)
                lineTo(8.0f, 11.0f)
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.NonZero,
            ) {
                // The dot is a filled circle of radius 0.9 centred on (8, 5), drawn as two half
                // arcs from x 7.1 to x 8.9.
                moveTo(7.1f, 5.0f)
                arcToRelative(0.9f, 0.9f, 0f, true, true, 1.8f, 0f)
                arcToRelative(0.9f, 0.9f, 0f, true, true, -1.8f, 0f)
                close()
            }
        }.build()
        return _icInfo16!!
    }
