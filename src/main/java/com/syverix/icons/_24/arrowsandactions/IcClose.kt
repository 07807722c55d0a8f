/*
 * Builds a 24 by 24 close cross the first time ArrowsAndActions24.IcClose is read and caches it in
 * the private file-level variable. Two separate stroked diagonals at width 2 with round caps form
 * the cross.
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
 * A cross of two diagonals. Built on the first read and cached.
 */
private var _icClose: ImageVector? = null

public val ArrowsAndActions24.IcClose: ImageVector
    get() {
        if (_icClose != null) return _icClose!!
        _icClose = ImageVector.Builder(
            name = "IcClose",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Each diagonal is its own path, so the crossing at (12,12) is two overlapping strokes
            // rather than a joined corner.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Runs from top-left (6,6) to bottom-right (18,18); round caps reach about 0.7
                // units further in each axis at width 2.
                moveTo(6.0f, 6.0f)
                lineTo(18.0f, 18.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The mirror diagonal, from top-right to bottom-left, crosses the first at the
                // centre (12,12).
                moveTo(18.0f, 6.0f)
                lineTo(6.0f, 18.0f)
            }
        }.build()
        return _icClose!!
    }
