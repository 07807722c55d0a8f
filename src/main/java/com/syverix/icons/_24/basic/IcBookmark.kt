/*
 * Builds a bookmark outline on the first read of a Basic24 extension property, caches it in a
 * file-private field, and returns the cached instance on every later read. The shape is one closed
 * black stroke, 2 units wide, with a transparent fill.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

public val Basic24.IcBookmark: ImageVector
    get() {
        if (_icBookmark != null) {
            return _icBookmark!!
        }
        _icBookmark = Builder(name = "IcBookmark", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The trace starts at the bottom-right corner, rises to the notch at (12, 17.25),
                // drops back to (6, 21), then climbs the left side.
                moveTo(18.0f, 21.0f)
                lineTo(12.0f, 17.25f)
                lineTo(6.0f, 21.0f)
                verticalLineTo(4.5f)
                // Each pair of cubics rounds a top corner with radius 0.75, for example from (6,
                // 4.5) to (6.75, 3.75).
                curveTo(6.0f, 4.301f, 6.079f, 4.11f, 6.22f, 3.97f)
                curveTo(6.36f, 3.829f, 6.551f, 3.75f, 6.75f, 3.75f)
                horizontalLineTo(17.25f)
                curveTo(17.449f, 3.75f, 17.64f, 3.829f, 17.78f, 3.97f)
                curveTo(17.921f, 4.11f, 18.0f, 4.301f, 18.0f, 4.5f)
                verticalLineTo(21.0f)
                // The path already ends at its start, so close() only makes that corner take the
                // round join instead of two end caps.
                close()
            }
        }
        .build()
        return _icBookmark!!
    }

private var _icBookmark: ImageVector? = null
