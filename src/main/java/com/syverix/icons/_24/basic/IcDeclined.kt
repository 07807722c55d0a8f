/*
 * Draws a cross inside a circle as three stroked paths: the ring, then each diagonal on its own.
 * The getter returns the cached vector when the private field is set. Otherwise it builds, stores
 * and returns it, so all callers share one instance.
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
 * A cross in a circle. Built on the first read and cached.
 */
private var _icDeclined: ImageVector? = null

public val Basic24.IcDeclined: ImageVector
    get() {
        if (_icDeclined != null) return _icDeclined!!
        _icDeclined = ImageVector.Builder(
            name = "IcDeclined",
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
                // Radius-9 half-circles out and back trace a full ring around (12, 12), the same
                // ring that IcCheckCircle draws.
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
                // The diagonals cross at (12, 12). Each end sits about 4.2 units from the center,
                // about 5.2 with the round cap, inside the ring's inner stroke edge at 8.
                moveTo(9.0f, 9.0f)
                lineTo(15.0f, 15.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Mirrors the first diagonal across x 12, running from upper right to lower left.
                moveTo(15.0f, 9.0f)
                lineTo(9.0f, 15.0f)
            }
        }.build()
        return _icDeclined!!
    }
