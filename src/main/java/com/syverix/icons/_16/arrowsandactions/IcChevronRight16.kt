/*
 * Builds a right-pointing chevron as a 16-dp ImageVector on first access. It caches the result in
 * a private variable that every later read returns.
 */
package com.syverix.icons._16.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.ArrowsAndActions16

private var _icChevronRight16: ImageVector? = null

public val ArrowsAndActions16.IcChevronRight16: ImageVector
    get() {
        // The builder below runs only while the variable is still null.
        if (_icChevronRight16 != null) return _icChevronRight16!!
        _icChevronRight16 = ImageVector.Builder(
            name = "IcChevronRight16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The apex at (9.5, 8.25) lies right of both ends at x 6, so the shape points
                // right. Each arm moves 3.5 in x and 3.5 in y, and the round caps of the 1.5
                // stroke reach 0.75 past the ends.
                moveTo(6f, 11.75f)
                lineTo(9.5f, 8.25f)
                lineTo(6f, 4.75f)
            }
        }.build()
        return _icChevronRight16!!
    }
