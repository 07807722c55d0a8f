/*
 * Builds a plus sign as a 16-dp ImageVector the first time the extension property on
 * ArrowsAndActions16 is read. It stores the result in a private file-level variable, and later
 * reads return that same instance. The shape is two separate stroked paths with no visible fill.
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

/**
 * Holds the built icon; null until the getter first runs, and nothing here resets it.
 */
private var _icAdd16: ImageVector? = null

public val ArrowsAndActions16.IcAdd16: ImageVector
    get() {
        if (_icAdd16 != null) return _icAdd16!!
        // The viewport and the default size are both 16, so one path unit maps to one dp.
        _icAdd16 = ImageVector.Builder(
            name = "IcAdd16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The fill colour has zero alpha, so only the 1.5-wide stroke shows; its round caps
            // reach 0.75 past each end, so the bar from x 2.5 to 13.5 covers 1.75 to 14.25.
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
                moveTo(2.5f, 8f)
                horizontalLineTo(13.5f)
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
                // This vertical bar at x 8 mirrors the horizontal one, and the two cross at the
                // centre (8, 8).
                moveTo(8f, 2.5f)
                verticalLineTo(13.5f)
            }
        }.build()
        // Returns the instance just stored; every later call takes the early return above instead.
        return _icAdd16!!
    }
