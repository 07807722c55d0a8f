/*
 * Builds an outlined thumbs-down shape as a 24 by 24 ImageVector on first read of this Card24
 * extension property, caches it in a file-private field and returns that instance on later reads.
 * Both paths are stroke-only: a closed cuff rectangle on the left, and an open hand outline that
 * relies on the cuff's right edge to look closed.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Card24

public val Card24.IcThumbDown: ImageVector
    get() {
        if (_icThumbDown != null) {
            return _icThumbDown!!
        }
        _icThumbDown = Builder(name = "IcThumbDown", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f, stroke =
                    SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f, strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                // The cuff spans x 2.25 to 7.5 and y 4.5 to 14.25, with its left corners rounded
                // to radius 0.75 (3 minus 2.25).
                moveTo(3.0f, 4.5f)
                horizontalLineTo(7.5f)
                verticalLineTo(14.25f)
                horizontalLineTo(3.0f)
                curveTo(2.801f, 14.25f, 2.61f, 14.171f, 2.47f, 14.03f)
                curveTo(2.329f, 13.89f, 2.25f, 13.699f, 2.25f, 13.5f)
                verticalLineTo(5.25f)
                curveTo(2.25f, 5.051f, 2.329f, 4.86f, 2.47f, 4.72f)
                curveTo(2.61f, 4.579f, 2.801f, 4.5f, 3.0f, 4.5f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f, stroke =
                    SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f, strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                // This path starts on the cuff's lower-right corner and runs down to the tip at y
                // 21.75.
                moveTo(7.5f, 14.25f)
                lineTo(11.25f, 21.75f)
                curveTo(12.046f, 21.75f, 12.809f, 21.434f, 13.371f, 20.871f)
                curveTo(13.934f, 20.309f, 14.25f, 19.546f, 14.25f, 18.75f)
                verticalLineTo(16.5f)
                horizontalLineTo(20.25f)
                curveTo(20.463f, 16.5f, 20.673f, 16.455f, 20.867f, 16.367f)
                curveTo(21.061f, 16.279f, 21.234f, 16.152f, 21.375f, 15.992f)
                curveTo(21.515f, 15.832f, 21.621f, 15.645f, 21.683f, 15.441f)
                curveTo(21.746f, 15.238f, 21.764f, 15.024f, 21.738f, 14.813f)
                // This long slanted edge rises from y 14.813 to 5.813 while x shifts by 1.125, so
                // the right side tapers toward the top.
                lineTo(20.613f, 5.813f)
                curveTo(20.567f, 5.45f, 20.391f, 5.117f, 20.117f, 4.875f)
                curveTo(19.843f, 4.633f, 19.49f, 4.5f, 19.125f, 4.5f)
                // There is no close() here. The missing edge back to 7.5, 14.25 would retrace the
                // cuff's right side, which the first path already strokes, so the outline still
                // reads as closed.
                horizontalLineTo(7.5f)
            }
        }
                .build()
        return _icThumbDown!!
    }

private var _icThumbDown: ImageVector? = null
