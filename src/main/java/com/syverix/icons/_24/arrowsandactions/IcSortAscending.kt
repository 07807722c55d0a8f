/*
 * Builds a 24 by 24 sort-ascending glyph once and serves it from a file-private cache through an
 * extension property on ArrowsAndActions24. The getter checks the cache. Only while it is still
 * null does the getter run the vector builder and store the result, so every later read returns
 * the same ImageVector instance. All five paths are open black strokes, 2 units wide, with no
 * visible fill.
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24

public val ArrowsAndActions24.IcSortAscending: ImageVector
    get() {
        // On a cache hit the builder is skipped. The !! holds because the field was just seen
        // non-null and only this getter assigns it.
        if (_icSortAscending != null) {
            return _icSortAscending!!
        }
        // The viewport equals the default size, so at 24dp one path unit maps to one dp.
        _icSortAscending = Builder(name = "IcSortAscending", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The bars at y 6, 12 and 18 all start at x 4.5 and are 5.25, 6.75 and 12.75 units
                // long.
                moveTo(4.5f, 12.0f)
                horizontalLineTo(11.25f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(4.5f, 6.0f)
                horizontalLineTo(9.75f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(4.5f, 18.0f)
                horizontalLineTo(17.25f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The chevron apex sits at (17.25, 4.5), with each arm going 3.75 units down and
                // out. The shaft below shares the apex and stops at y 13.5, 4.5 units above the
                // longest bar, which also ends at x 17.25.
                moveTo(13.5f, 8.25f)
                lineTo(17.25f, 4.5f)
                lineTo(21.0f, 8.25f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(17.25f, 4.5f)
                verticalLineTo(13.5f)
            }
        }
        .build()
        return _icSortAscending!!
    }

/**
 * This field is null until the first read of the property. It is private to this file, so the
 * getter is its only writer.
 */
private var _icSortAscending: ImageVector? = null
