/*
 * Builds a line-art map pin as a 24 by 24 ImageVector on first read of this Card24 extension
 * property, caches it in a file-private field and returns the cached instance afterwards. Two
 * stroked paths with a transparent fill draw a small ring inside a teardrop outline.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Card24

public val Card24.IcPlace: ImageVector
    get() {
        if (_icPlace != null) {
            return _icPlace!!
        }
        _icPlace = Builder(name = "IcPlace", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is fully transparent black, so only the 2-unit round-capped black stroke
            // shows. The stroke is centered on the path and reaches 1 unit past each edge.
            path(fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f, stroke =
                    SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f, strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                // The inner ring is centered at 12, 9.75 with radius 3 (15 minus 12) and is traced
                // as four quarter curves.
                moveTo(12.0f, 12.75f)
                curveTo(13.657f, 12.75f, 15.0f, 11.407f, 15.0f, 9.75f)
                curveTo(15.0f, 8.093f, 13.657f, 6.75f, 12.0f, 6.75f)
                curveTo(10.343f, 6.75f, 9.0f, 8.093f, 9.0f, 9.75f)
                curveTo(9.0f, 11.407f, 10.343f, 12.75f, 12.0f, 12.75f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f, stroke =
                    SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f, strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                // The top of the pin is a half circle of radius 7.5 about 12, 9.75 (19.5 minus
                // 12), and the two sides curve down to meet in a point at 12, 21.75.
                moveTo(19.5f, 9.75f)
                curveTo(19.5f, 16.5f, 12.0f, 21.75f, 12.0f, 21.75f)
                curveTo(12.0f, 21.75f, 4.5f, 16.5f, 4.5f, 9.75f)
                curveTo(4.5f, 7.761f, 5.29f, 5.853f, 6.697f, 4.447f)
                curveTo(8.103f, 3.04f, 10.011f, 2.25f, 12.0f, 2.25f)
                curveTo(13.989f, 2.25f, 15.897f, 3.04f, 17.303f, 4.447f)
                curveTo(18.71f, 5.853f, 19.5f, 7.761f, 19.5f, 9.75f)
                close()
            }
        }
                .build()
        return _icPlace!!
    }

private var _icPlace: ImageVector? = null
