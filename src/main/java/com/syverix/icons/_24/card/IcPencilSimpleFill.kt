/*
 * Builds a filled diagonal body shape on first read and caches it: one opaque black NonZero path
 * with an outer outline and an inner quadrilateral. The getter returns the cached vector when
 * present. Otherwise it runs the Builder, stores the result in a file-private variable and returns
 * it.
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

public val Card24.IcPencilSimpleFill: ImageVector
    get() {
        if (_icPencilSimpleFill != null) {
            return _icPencilSimpleFill!!
        }
        _icPencilSimpleFill = Builder(
            name = "IcPencilSimpleFill", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // Stroke is null, so only the fill is drawn and the stroke settings have no effect.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth
                = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero,
            ) {
                // Outer outline spanning x 3 to 21.75 and y 2.249 to 21.001, traced from the right
                // corner up toward the top.
                moveTo(21.31f, 6.878f)
                lineTo(17.122f, 2.689f)
                curveTo(16.982f, 2.549f, 16.817f, 2.439f, 16.635f, 2.363f)
                curveTo(16.453f, 2.288f, 16.258f, 2.249f, 16.061f, 2.249f)
                curveTo(15.864f, 2.249f, 15.669f, 2.288f, 15.487f, 2.363f)
                curveTo(15.305f, 2.439f, 15.139f, 2.549f, 15.0f, 2.689f)
                lineTo(3.44f, 14.25f)
                curveTo(3.3f, 14.389f, 3.189f, 14.554f, 3.113f, 14.736f)
                curveTo(3.038f, 14.918f, 2.999f, 15.113f, 3.0f, 15.31f)
                verticalLineTo(19.5f)
                curveTo(3.0f, 19.898f, 3.158f, 20.279f, 3.439f, 20.561f)
                curveTo(3.721f, 20.842f, 4.102f, 21.0f, 4.5f, 21.0f)
                horizontalLineTo(8.69f)
                curveTo(8.887f, 21.001f, 9.082f, 20.962f, 9.264f, 20.887f)
                curveTo(9.446f, 20.811f, 9.611f, 20.7f, 9.75f, 20.56f)
                lineTo(21.31f, 9.0f)
                curveTo(21.45f, 8.861f, 21.56f, 8.695f, 21.636f, 8.513f)
                curveTo(21.711f, 8.331f, 21.75f, 8.136f, 21.75f, 7.939f)
                curveTo(21.75f, 7.742f, 21.711f, 7.547f, 21.636f, 7.365f)
                curveTo(21.56f, 7.183f, 21.45f, 7.018f, 21.31f, 6.878f)
                close()
                // Inner quadrilateral whose edges move 2.25 or about 4.19 on each axis; for
                // example, (13.81, 6) to (16.06, 3.75) moves 2.25. It turns the opposite way to
                // the outer outline, so NonZero leaves it unfilled.
                moveTo(18.0f, 10.189f)
                lineTo(13.81f, 6.0f)
                lineTo(16.06f, 3.75f)
                lineTo(20.25f, 7.939f)
                lineTo(18.0f, 10.189f)
                close()
            }
        }
        .build()
        // Non-null here because the cache was just assigned.
        return _icPencilSimpleFill!!
    }

/**
 * Cache slot; null until the first read.
 */
private var _icPencilSimpleFill: ImageVector? = null
