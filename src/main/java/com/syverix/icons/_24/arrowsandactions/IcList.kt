/*
 * Builds a 24 by 24 bulleted list icon the first time ArrowsAndActions24.IcList is read and caches
 * it in the private file-level variable. One filled path holds the three bullet dots, and three
 * stroked paths at width 2 with round caps draw the lines beside them. Bullets and lines share the
 * rows y 6, 12 and 18.
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24

/**
 * Three bulleted lines. Built on the first read and cached.
 */
private var _icList: ImageVector? = null

public val ArrowsAndActions24.IcList: ImageVector
    get() {
        if (_icList != null) return _icList!!
        _icList = ImageVector.Builder(
            name = "IcList",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All three bullets are subpaths of this one fill, and since they do not overlap,
            // NonZero fills each completely.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starting at the left edge x 3.25, the two radius 1.25 arcs span 2.5 units, which
                // centres each bullet at x 4.5 with its right edge at 5.75.
                moveTo(3.25f, 6.0f)
                arcToRelative(1.25f, 1.25f, 0f, true, true, 2.5f, 0f)
                arcToRelative(1.25f, 1.25f, 0f, true, true, -2.5f, 0f)
                close()
                moveTo(3.25f, 12.0f)
                arcToRelative(1.25f, 1.25f, 0f, true, true, 2.5f, 0f)
                arcToRelative(1.25f, 1.25f, 0f, true, true, -2.5f, 0f)
                close()
                moveTo(3.25f, 18.0f)
                arcToRelative(1.25f, 1.25f, 0f, true, true, 2.5f, 0f)
                arcToRelative(1.25f, 1.25f, 0f, true, true, -2.5f, 0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Lines run from x 9 to 20. With round caps of radius 1, the ink spans 8 to 21,
                // leaving a gap of 2.25 after each bullet's right edge at 5.75.
                moveTo(9.0f, 6.0f)
                lineTo(20.0f, 6.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(9.0f, 12.0f)
                lineTo(20.0f, 12.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(9.0f, 18.0f)
                lineTo(20.0f, 18.0f)
            }
        }.build()
        return _icList!!
    }
