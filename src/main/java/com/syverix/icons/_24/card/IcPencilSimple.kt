/*
 * Builds a stroked outline icon on first read and caches it: a long diagonal body with rounded
 * ends plus one cross line. Both are drawn with a 2-unit round-capped stroke and a transparent
 * fill. The first read runs the Builder and stores the vector in a private variable, which later
 * reads return.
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

public val Card24.IcPencilSimple: ImageVector
    get() {
        if (_icPencilSimple != null) {
            return _icPencilSimple!!
        }
        _icPencilSimple = Builder(name = "IcPencilSimple", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke =
                    SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
                    StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.NonZero) {
                // The bottom-left end has corner radius 0.75 (4.5 minus 3.75). The long edges run
                // at 45 degrees; for example, (3.969, 14.781) to (15.531, 3.22) moves about 11.56
                // on each axis. The far end is rounded around (16.06, 3.0) and (21.0, 7.94).
                moveTo(8.69f, 20.25f)
                horizontalLineTo(4.5f)
                curveTo(4.301f, 20.25f, 4.11f, 20.171f, 3.97f, 20.031f)
                curveTo(3.829f, 19.89f, 3.75f, 19.699f, 3.75f, 19.5f)
                verticalLineTo(15.31f)
                curveTo(3.75f, 15.112f, 3.829f, 14.921f, 3.969f, 14.781f)
                lineTo(15.531f, 3.22f)
                curveTo(15.671f, 3.079f, 15.862f, 3.0f, 16.061f, 3.0f)
                curveTo(16.26f, 3.0f, 16.45f, 3.079f, 16.591f, 3.22f)
                lineTo(20.781f, 7.406f)
                curveTo(20.921f, 7.547f, 21.0f, 7.738f, 21.0f, 7.937f)
                curveTo(21.0f, 8.135f, 20.921f, 8.326f, 20.781f, 8.467f)
                lineTo(9.219f, 20.031f)
                curveTo(9.079f, 20.171f, 8.888f, 20.25f, 8.69f, 20.25f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), stroke =
                    SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
                    StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.NonZero) {
                // This segment moves 5.25 on each axis from (12.75, 6) to (18, 11.25), so it runs
                // at right angles to the body's long edges.
                moveTo(12.75f, 6.0f)
                lineTo(18.0f, 11.25f)
            }
        }
        .build()
        return _icPencilSimple!!
    }

/**
 * Cache slot; null until IcPencilSimple is first read.
 */
private var _icPencilSimple: ImageVector? = null
