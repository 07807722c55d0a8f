/*
 * Builds the 16 by 16 warning icon the first time Basic16.IcWarningAmber16 is read and caches it
 * in the private file-level variable for later reads. Three paths are drawn in order, all in
 * opaque black: a stroked triangle outline, a stroked vertical bar, and a filled dot.
 */
package com.syverix.icons._16.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.Basic16

/**
 * An exclamation mark in a triangle. Built on the first read and cached.
 */
private var _icWarningAmber16: ImageVector? = null

public val Basic16.IcWarningAmber16: ImageVector
    get() {
        if (_icWarningAmber16 != null) return _icWarningAmber16!!
        _icWarningAmber16 = ImageVector.Builder(
            name = "IcWarningAmber16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The triangle runs from the apex (8.0, 2.0) to base corners at y 13.5; round joins
            // soften all three corners at width 1.5.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(8.0f, 2.0f)
                lineTo(14.5f, 13.5f)
                lineTo(1.5f, 13.5f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The bar spans y 6.5 to 9.5 on the centre line; round caps extend each end by
                // half the width, 0.75, so the ink reaches about 5.75 to 10.25.
                moveTo(8.0f, 6.5f)
                lineTo(8.0f, 9.5f)
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.NonZero,
            ) {
                // Two relative half arcs of radius 0.85, 1.7 right then 1.7 back, trace a full
                // circle centred at (8.0, 11.5); its top at 10.65 leaves a 0.4 gap below the bar's
                // capped end at 10.25.
                moveTo(7.15f, 11.5f)
                arcToRelative(0.85f, 0.85f, 0f, true, true, 1.7f, 0f)
                arcToRelative(0.85f, 0.85f, 0f, true, true, -1.7f, 0f)
                close()
            }
        }.build()
        return _icWarningAmber16!!
    }
