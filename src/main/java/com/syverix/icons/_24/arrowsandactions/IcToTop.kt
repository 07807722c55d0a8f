/*
 * Builds an arrow-to-top glyph on the first read of an ArrowsAndActions24 extension property,
 * caches it in a file-private field and returns that same instance on later reads. It draws three
 * black, round-capped strokes 2 units wide with no visible fill: a shaft, a baseline and an
 * arrowhead.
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

public val ArrowsAndActions24.IcToTop: ImageVector
    get() {
        // On a cache hit the builder is skipped and the stored instance is returned.
        if (_icToTop != null) {
            return _icToTop!!
        }
        _icToTop = Builder(name = "IcToTop", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The shaft runs along x 12 from y 13.5 up to y 3, which is also where the
                // arrowhead apex sits.
                moveTo(12.0f, 13.5f)
                verticalLineTo(3.0f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The baseline is 16.5 units wide, centred on x 12 (from 3.75 to 20.25), and lies
                // 6 units below the lower end of the shaft.
                moveTo(20.25f, 19.5f)
                horizontalLineTo(3.75f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Each arm reaches 3.75 units left or right and 3.75 units down from the apex at
                // (12, 3).
                moveTo(8.25f, 6.75f)
                lineTo(12.0f, 3.0f)
                lineTo(15.75f, 6.75f)
            }
        }
        .build()
        return _icToTop!!
    }

/**
 * This field holds the one cached copy and is null until the first read.
 */
private var _icToTop: ImageVector? = null
