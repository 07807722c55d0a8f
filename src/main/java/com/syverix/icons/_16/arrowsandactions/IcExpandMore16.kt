/*
 * Builds a downward chevron as a 16-dp ImageVector on first access. It caches the result in a
 * private variable that later reads return unchanged.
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

private var _icExpandMore16: ImageVector? = null

public val ArrowsAndActions16.IcExpandMore16: ImageVector
    get() {
        if (_icExpandMore16 != null) return _icExpandMore16!!
        // The 16-unit viewport at 16 dp gives one unit per dp.
        _icExpandMore16 = ImageVector.Builder(
            name = "IcExpandMore16",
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
                // In Compose, y grows downward, so the apex at (8, 10) sits below both ends at y
                // 6.5 and the chevron points down. Each arm moves 3.5 in x and 3.5 in y.
                moveTo(11.5f, 6.5f)
                lineTo(8f, 10f)
                lineTo(4.5f, 6.5f)
            }
        }.build()
        return _icExpandMore16!!
    }
