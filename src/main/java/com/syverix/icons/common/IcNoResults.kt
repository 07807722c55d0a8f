/*
 * Builds the 32 by 32 no-results vector for Common.IcNoResults and caches it in a file-private
 * field on the first read, returning the same instance after that. The lens and handle repeat the
 * coordinates of the 32-unit magnifying glass. Two extra stroked diagonals form a cross centred in
 * the lens.
 */
package com.syverix.icons.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons.common.Common

/**
 * A magnifying glass with a cross in its lens. Built on the first read and cached.
 */
private var _icNoResults: ImageVector? = null

public val Common.IcNoResults: ImageVector
    get() {
        // A vector built earlier is returned without laying out the four paths again.
        if (_icNoResults != null) return _icNoResults!!
        // Declared at 32 dp on a 32-unit viewport, so these coordinates line up with the 32-size
        // icons, not the 24-size ones.
        _icNoResults = ImageVector.Builder(
            name = "IcNoResults",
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
                // Lens: a circle of radius 9 around (14, 14), drawn as two relative half arcs
                // because one arc can't end where it starts.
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
                // Handle from about 9.19 units out along the diagonal to (27, 27). Its round cap
                // overlaps the lens stroke.
                moveTo(20.5f, 20.5f)
                lineTo(27.0f, 27.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The cross is centred on the lens centre, (14, 14), and each line spans 6 units
                // along each axis. Each end is about 4.24 from the centre, about 5.24 with its
                // round cap, well inside the lens stroke's inner edge at 8.
                moveTo(11.0f, 11.0f)
                lineTo(17.0f, 17.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The second line is the first one's mirror about x = 14, kept as its own path so
                // each line has separate caps.
                moveTo(17.0f, 11.0f)
                lineTo(11.0f, 17.0f)
            }
        }.build()
        return _icNoResults!!
    }
