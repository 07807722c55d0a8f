/*
 * Builds an outline icon on first read and caches it: three stroked paths with a transparent fill,
 * round caps and joins, and a stroke width of 2 viewport units. The vector is stored in a
 * file-private variable, and later reads return that instance.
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

public val Card24.IcMap: ImageVector
    get() {
        if (_icMap != null) {
            return _icMap!!
        }
        _icMap = Builder(name = "IcMap", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke =
                    SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
                    StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.NonZero) {
                // Fold line at x 9 joining the outline's corners at y 17.25 and 3.75; the line at
                // x 15 likewise joins its corners at 6.75 and 20.25.
                moveTo(9.0f, 17.25f)
                verticalLineTo(3.75f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke =
                    SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
                    StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.NonZero) {
                moveTo(15.0f, 6.75f)
                verticalLineTo(20.25f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke =
                    SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
                    StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.NonZero) {
                // Closed zigzag outline from x 3 to 21; half of the 2-unit stroke lies outside it,
                // so ink spans x 2 to 22, inside the 24-unit viewport.
                moveTo(9.0f, 17.25f)
                lineTo(3.0f, 18.75f)
                verticalLineTo(5.25f)
                lineTo(9.0f, 3.75f)
                lineTo(15.0f, 6.75f)
                lineTo(21.0f, 5.25f)
                verticalLineTo(18.75f)
                lineTo(15.0f, 20.25f)
                lineTo(9.0f, 17.25f)
                // The path already ends at its start point, so close adds no length but gives that
                // corner a round join instead of two caps.
                close()
            }
        }
        .build()
        return _icMap!!
    }

/**
 * Cache slot; stays null until the first read.
 */
private var _icMap: ImageVector? = null
