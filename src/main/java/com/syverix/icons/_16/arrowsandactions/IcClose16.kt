/*
 * Builds a cross made of two diagonal strokes as a 16-dp ImageVector on first access. It stores
 * the result in a private variable so later reads reuse it. Each diagonal is its own path with
 * identical stroke settings.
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

private var _icClose16: ImageVector? = null

public val ArrowsAndActions16.IcClose16: ImageVector
    get() {
        if (_icClose16 != null) return _icClose16!!
        _icClose16 = ImageVector.Builder(
            name = "IcClose16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // There are two paths instead of one, so each diagonal gets round caps at both of its
            // ends.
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
                // Both diagonals span 4.5 to 11.5 on each axis, a 7-unit box centred on (8, 8)
                // where they cross. The 0.75 cap radius keeps the ends between 3.75 and 12.25.
                moveTo(11.5f, 4.5f)
                lineTo(4.5f, 11.5f)
            }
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
                // This diagonal mirrors the first one about the vertical centre line x = 8.
                moveTo(11.5f, 11.5f)
                lineTo(4.5f, 4.5f)
            }
        }.build()
        return _icClose16!!
    }
