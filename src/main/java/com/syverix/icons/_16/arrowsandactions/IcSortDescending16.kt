/*
 * Defines a 16 dp sort-descending icon as a Compose ImageVector, extending ArrowsAndActions16. The
 * getter builds the vector on the first read, stores it in a private file-level variable, and
 * returns that same instance on later reads. Every path is a black 1.5-unit stroke with round caps
 * and joins on a 16 by 16 viewport. There are three horizontal bars on the left and a downward
 * arrow on the right.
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
 * Lines shortening downwards with a down arrow. Built on the first read and cached.
 */
private var _icSortDescending16: ImageVector? = null

public val ArrowsAndActions16.IcSortDescending16: ImageVector
    get() {
        // The !! is needed because a mutable top-level property cannot be smart-cast after the
        // null check.
        if (_icSortDescending16 != null) return _icSortDescending16!!
        // The default size of 16 dp equals the 16-unit viewport, so one unit is one dp when the
        // icon is drawn at its default size.
        _icSortDescending16 = ImageVector.Builder(
            name = "IcSortDescending16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The top bar runs from x 2.5 to x 9, giving a length of 6.5.
                moveTo(2.5f, 4.0f)
                lineTo(9.0f, 4.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The middle bar runs from x 2.5 to x 7, a length of 4.5, which is 2 units shorter
                // than the bar above it.
                moveTo(2.5f, 8.0f)
                lineTo(7.0f, 8.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The bottom bar is 2.5 long, again 2 units shorter, so the bars shrink evenly
                // going down.
                moveTo(2.5f, 12.0f)
                lineTo(5.0f, 12.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The arrow's shaft is at x 12 and spans y 3 to y 13.
                moveTo(12.0f, 3.0f)
                lineTo(12.0f, 13.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The arrowhead is two diagonals that meet at the shaft's lower end, (12, 13),
                // forming a point that faces down.
                moveTo(10.0f, 11.0f)
                lineTo(12.0f, 13.0f)
                lineTo(14.0f, 11.0f)
            }
        }.build()
        return _icSortDescending16!!
    }
