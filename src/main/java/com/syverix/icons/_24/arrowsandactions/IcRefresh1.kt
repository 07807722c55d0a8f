/*
 * Builds a 24 by 24 clockwise refresh arrow the first time ArrowsAndActions24.IcRefresh1 is read
 * and caches it in the private file-level variable. One stroked path draws a three-quarter circle,
 * and a second draws the arrowhead at its end.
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
 * A circular arrow turning clockwise. Built on the first read and cached.
 */
private var _icRefresh1: ImageVector? = null

public val ArrowsAndActions24.IcRefresh1: ImageVector
    get() {
        if (_icRefresh1 != null) return _icRefresh1!!
        _icRefresh1 = ImageVector.Builder(
            name = "IcRefresh1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The arc starts at the right point (19,12) of a radius 7 circle centred at
                // (12,12). With the large-arc and sweep flags set, it runs clockwise through the
                // bottom and left sides to the top point (12,5), leaving the top-right quarter
                // open.
                moveTo(19.0f, 12.0f)
                arcTo(7.0f, 7.0f, 0f, true, true, 12.0f, 5.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The arrowhead is an open chevron with its tip at (15,5), 3 units right of the
                // arc's end at (12,5), so it points the way the arc travels at the top.
                moveTo(12.0f, 2.0f)
                lineTo(15.0f, 5.0f)
                lineTo(12.0f, 8.0f)
            }
        }.build()
        return _icRefresh1!!
    }
