/*
 * Builds the 32 by 32 small cross for ArrowsAndActions32.IcXSmall32 and keeps it after the first
 * read, returning that stored instance on later reads. The cross is two separate stroked diagonals
 * centred on the viewport.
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
 * A small cross. Built on the first read and cached.
 */
private var _icXSmall32: ImageVector? = null

public val ArrowsAndActions32.IcXSmall32: ImageVector
    get() {
        // The stored vector is reused here, so the diagonals are built once.
        if (_icXSmall32 != null) return _icXSmall32!!
        // A 32 viewport at 32 dp keeps one unit equal to one dp at default size.
        _icXSmall32 = ImageVector.Builder(
            name = "IcXSmall32",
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
                // 10 units along each axis, from (11, 11) to (21, 21), centred on (16, 16). Round
                // caps add 1 unit beyond each end, so the visible stroke runs from about 10.3 to
                // 21.7 on each axis.
                moveTo(11.0f, 11.0f)
                lineTo(21.0f, 21.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The second diagonal is the first one's mirror about x = 16, in its own path so
                // each line keeps its own caps.
                moveTo(21.0f, 11.0f)
                lineTo(11.0f, 21.0f)
            }
        }.build()
        return _icXSmall32!!
    }
