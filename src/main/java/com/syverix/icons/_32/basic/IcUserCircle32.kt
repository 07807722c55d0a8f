/*
 * Builds the 32 by 32 user-in-circle vector for Basic32.IcUserCircle32 and caches it in a
 * file-private field on the first read, so later reads get the same instance. Three stroked paths
 * draw it: a large outer circle, a small head circle and an open shoulder curve. Their spacing is
 * set so the strokes just meet.
 */
package com.syverix.icons._32.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._32.Basic32

/**
 * A head and shoulders in a circle. Built on the first read and cached.
 */
private var _icUserCircle32: ImageVector? = null

public val Basic32.IcUserCircle32: ImageVector
    get() {
        // Skips the three paths once a vector is stored.
        if (_icUserCircle32 != null) return _icUserCircle32!!
        _icUserCircle32 = ImageVector.Builder(
            name = "IcUserCircle32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer circle of radius 13 centred on (16, 16), drawn as two relative half arcs
                // 26 units apart. With the stroke, its outer edge reaches 2 and 30, inside the
                // 32-unit viewport.
                moveTo(3.0f, 16.0f)
                arcToRelative(13.0f, 13.0f, 0f, true, true, 26.0f, 0f)
                arcToRelative(13.0f, 13.0f, 0f, true, true, -26.0f, 0f)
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
                // Head: a circle of radius 4.5 centred on (16, 13), spanning y 8.5 to 17.5. Its
                // stroke's lower edge sits at 18.5.
                moveTo(11.5f, 13.0f)
                arcToRelative(4.5f, 4.5f, 0f, true, true, 9.0f, 0f)
                arcToRelative(4.5f, 4.5f, 0f, true, true, -9.0f, 0f)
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
                // Shoulders: an open curve rising from (8, 25.5) to (16, 19.5), then mirrored
                // about x = 16 back down to (24, 25.5). The top's stroke edge is at 18.5, so it
                // just touches the head. Each end is about 12.4 from the centre, so its cap meets
                // the outer ring's stroke.
                moveTo(8.0f, 25.5f)
                curveTo(9.5f, 21.5f, 12.5f, 19.5f, 16.0f, 19.5f)
                curveTo(19.5f, 19.5f, 22.5f, 21.5f, 24.0f, 25.5f)
            }
        }.build()
        return _icUserCircle32!!
    }
