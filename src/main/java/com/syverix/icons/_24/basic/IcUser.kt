/*
 * Draws a person outline, a round head over curved shoulders, as two stroked paths on a 24-unit
 * viewport. Its paths match Basic24.IcPerson point for point. It uses its own private field,
 * though, so the two icons are built and cached separately.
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
 * A head and shoulders. Built on the first read and cached.
 */
private var _icUser: ImageVector? = null

public val Basic24.IcUser: ImageVector
    get() {
        if (_icUser != null) return _icUser!!
        _icUser = ImageVector.Builder(
            name = "IcUser",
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
                moveTo(8.0f, 8.0f)
                // The path moves 8 units right and back along radius-4 half-circles. This gives a
                // head centered at (12, 8) whose stroke spans y 3 to 13.
                arcToRelative(4.0f, 4.0f, 0f, true, true, 8.0f, 0f)
                arcToRelative(4.0f, 4.0f, 0f, true, true, -8.0f, 0f)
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
                moveTo(4.0f, 20.0f)
                // The control points mirror about x 12: (5, 16) and (8, 14) against (16, 14) and
                // (19, 16). So the shoulders are symmetric and meet level at (12, 14).
                curveTo(5.0f, 16.0f, 8.0f, 14.0f, 12.0f, 14.0f)
                curveTo(16.0f, 14.0f, 19.0f, 16.0f, 20.0f, 20.0f)
            }
        }.build()
        return _icUser!!
    }
