/*
 * Builds the 32 by 32 magnifying glass for ArrowsAndActions32.IcMagnifyingGlass32 and caches it in
 * a file-private field on the first read, so later reads return the same instance. Two stroked
 * paths draw it: a closed circular lens and a straight diagonal handle.
 */
package com.syverix.icons._32.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._32.ArrowsAndActions32

/**
 * A magnifying glass. Built on the first read and cached.
 */
private var _icMagnifyingGlass32: ImageVector? = null

public val ArrowsAndActions32.IcMagnifyingGlass32: ImageVector
    get() {
        // Returns at once when the lens and handle were built on an earlier read.
        if (_icMagnifyingGlass32 != null) return _icMagnifyingGlass32!!
        _icMagnifyingGlass32 = ImageVector.Builder(
            name = "IcMagnifyingGlass32",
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
                // Lens: a circle of radius 9 centred on (14, 14). It is drawn as two relative
                // half-circle arcs from the left point (5, 14) to (23, 14) and back, since one arc
                // can't end where it starts.
                moveTo(5.0f, 14.0f)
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
                // The handle starts at (20.5, 20.5), about 9.19 from the lens centre along the
                // diagonal, just outside radius 9. With both strokes 2 wide, the two overlap, and
                // the handle runs out to (27, 27).
                moveTo(20.5f, 20.5f)
                lineTo(27.0f, 27.0f)
            }
        }.build()
        return _icMagnifyingGlass32!!
    }
