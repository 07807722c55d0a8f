/*
 * Builds the 32 by 32 vector for ArrowsAndActions32.IcArrowsCounterClockwise32 and caches it. The
 * first read fills a file-private field through ImageVector.Builder, and later reads return that
 * instance. The picture is a ring of radius 10 around (16, 16), split into two half-circle paths,
 * with a V-shaped arrowhead at each end of the split.
 */
package com.syverix.icons._32.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._32.ArrowsAndActions32

/**
 * Two arrows chasing each other counter-clockwise. Built on the first read and cached.
 */
private var _icArrowsCounterClockwise32: ImageVector? = null

public val ArrowsAndActions32.IcArrowsCounterClockwise32: ImageVector
    get() {
        // Skips the four paths below once a vector is stored.
        if (_icArrowsCounterClockwise32 != null) return _icArrowsCounterClockwise32!!
        // This icon uses a 32-unit viewport at 32 dp, so its coordinates run to 32 instead of 24.
        _icArrowsCounterClockwise32 = ImageVector.Builder(
            name = "IcArrowsCounterClockwise32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(6.0f, 16.0f)
                // The chord from (6, 16) to (26, 16) equals the diameter, so both arc choices are
                // half circles. sweep = true picks the one through the top, at (16, 6).
                arcTo(10.0f, 10.0f, 0f, false, true, 26.0f, 16.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Arrowhead with its tip on the ring's right end, (26, 16), and arms 3 units down
                // to either side, so it points up.
                moveTo(23.0f, 19.0f)
                lineTo(26.0f, 16.0f)
                lineTo(29.0f, 19.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Same radius, from (26, 16) back to (6, 16). With sweep = true again, this arc
                // passes through the bottom, at (16, 26), and completes the ring. A stroke looks
                // the same whichever way it is drawn.
                moveTo(26.0f, 16.0f)
                arcTo(10.0f, 10.0f, 0f, false, true, 6.0f, 16.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Tip on the ring's left end, (6, 16), with arms going up, so it points down. Up
                // on the right and down on the left read together as counter-clockwise travel.
                moveTo(9.0f, 13.0f)
                lineTo(6.0f, 16.0f)
                lineTo(3.0f, 13.0f)
            }
        }.build()
        return _icArrowsCounterClockwise32!!
    }
