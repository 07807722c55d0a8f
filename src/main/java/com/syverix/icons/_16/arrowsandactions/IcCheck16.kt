/*
 * Builds a check mark as a 16-dp ImageVector on first access. It keeps the result in a private
 * variable, so every later read returns that instance.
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

private var _icCheck16: ImageVector? = null

public val ArrowsAndActions16.IcCheck16: ImageVector
    get() {
        if (_icCheck16 != null) return _icCheck16!!
        // A 16-unit viewport at 16 dp gives one path unit per dp.
        _icCheck16 = ImageVector.Builder(
            name = "IcCheck16",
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
                // There are two joined segments: from (2.5, 9) right 3.5 and down 3.5 to (6,
                // 12.5), then right 8 and up 8 to (14, 4.5). Both run at 45 degrees, and the round
                // join smooths the corner between them.
                moveTo(2.5f, 9f)
                lineTo(6f, 12.5f)
                lineTo(14f, 4.5f)
            }
        }.build()
        return _icCheck16!!
    }
