/*
 * Builds the 24 by 24 euro sign behind Card24.IcEuro and keeps it for reuse. The getter fills a
 * file-private field once through ImageVector.Builder and returns the stored instance on later
 * reads. The sign is three stroked paths: one large arc opening to the right and two short
 * horizontal bars crossing its left side.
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
 * The euro sign. Built on the first read and cached.
 */
private var _icEuro: ImageVector? = null

public val Card24.IcEuro: ImageVector
    get() {
        // Returns early once built, so the arc and bars are laid out only on the first read.
        if (_icEuro != null) return _icEuro!!
        _icEuro = ImageVector.Builder(
            name = "IcEuro",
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
                moveTo(18.0f, 6.5f)
                // The arguments are radii, rotation, largeArc = true, sweep = false and the end
                // point. The chord from (18, 6.5) to (18, 17.5) is 11 long, less than the 15
                // diameter, so two arcs fit. The large counter-clockwise one passes round the
                // left, with its centre near x 12.9 and leftmost point near x 5.4, leaving the gap
                // on the right.
                arcTo(7.5f, 7.5f, 0f, true, false, 18.0f, 17.5f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Upper bar at y 10.5, from x 5 to 13. The arc's leftmost point is near x 5.4, so
                // the bar's left end reaches just past the curve.
                moveTo(5.0f, 10.5f)
                lineTo(13.0f, 10.5f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Lower bar, 3 units below the upper one, so the pair sits evenly about y 12, the
                // arc's vertical centre.
                moveTo(5.0f, 13.5f)
                lineTo(13.0f, 13.5f)
            }
        }.build()
        return _icEuro!!
    }
