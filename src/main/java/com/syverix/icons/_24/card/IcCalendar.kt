/*
 * Draws a calendar sheet as four stroked paths on a 24-unit viewport: a closed body, a header
 * divider and two binding rings. The getter builds and stores the vector only when the private
 * field is null, then returns the stored instance, so all callers share one.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

/**
 * A calendar sheet with two rings. Built on the first read and cached.
 */
private var _icCalendar: ImageVector? = null

public val Card24.IcCalendar: ImageVector
    get() {
        if (_icCalendar != null) return _icCalendar!!
        _icCalendar = ImageVector.Builder(
            name = "IcCalendar",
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
                // The body is 16 wide and 14 tall, from (4, 6) to (20, 20).
                moveTo(4.0f, 6.0f)
                lineTo(20.0f, 6.0f)
                lineTo(20.0f, 20.0f)
                lineTo(4.0f, 20.0f)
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
                // The divider sits 4 units below the top edge and spans the full width, so its
                // round caps merge into the side strokes.
                moveTo(4.0f, 10.0f)
                lineTo(20.0f, 10.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // This ring runs from y 3.5 to 7.5 and crosses the top edge at 6, sticking out 2.5
                // above and 1.5 into the sheet. Its round caps reach y 2.5 and 8.5.
                moveTo(8.0f, 3.5f)
                lineTo(8.0f, 7.5f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // This ring is placed 4 units in from the right edge, mirroring the left ring at x
                // 8 about the center line x 12.
                moveTo(16.0f, 3.5f)
                lineTo(16.0f, 7.5f)
            }
        }.build()
        return _icCalendar!!
    }
