/*
 * Builds a 24 by 24 share icon the first time ArrowsAndActions24.IcShare is read and caches it in
 * the private file-level variable. Five stroked paths at width 2 with round caps and joins, and no
 * fill, draw three ring outlines for the nodes and two connector lines from the left node to the
 * right ones.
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
 * Three joined nodes. Built on the first read and cached.
 */
private var _icShare: ImageVector? = null

public val ArrowsAndActions24.IcShare: ImageVector
    get() {
        if (_icShare != null) return _icShare!!
        _icShare = ImageVector.Builder(
            name = "IcShare",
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
                // Top-right ring: from its left edge at x 15.5, the two radius 2.5 arcs centre it
                // at (18,5).
                moveTo(15.5f, 5.0f)
                arcToRelative(2.5f, 2.5f, 0f, true, true, 5.0f, 0f)
                arcToRelative(2.5f, 2.5f, 0f, true, true, -5.0f, 0f)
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
                // Left ring, centred at (6,12) by the same 2.5 offset from its left edge.
                moveTo(3.5f, 12.0f)
                arcToRelative(2.5f, 2.5f, 0f, true, true, 5.0f, 0f)
                arcToRelative(2.5f, 2.5f, 0f, true, true, -5.0f, 0f)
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
                // Bottom-right ring, centred at (18,19), directly below the top-right one.
                moveTo(15.5f, 19.0f)
                arcToRelative(2.5f, 2.5f, 0f, true, true, 5.0f, 0f)
                arcToRelative(2.5f, 2.5f, 0f, true, true, -5.0f, 0f)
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
                // Both ends of this connector lie on ring outlines rather than inside them. For
                // example, (8.2 − 6)² + (10.8 − 12)² = 6.28, whose root is about 2.51, just the
                // radius of the left ring; (15.8,6.2) sits the same distance from (18,5).
                moveTo(8.2f, 10.8f)
                lineTo(15.8f, 6.2f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The lower connector mirrors the upper one about y 12: each y is 24 minus the
                // upper line's y, so 10.8 becomes 13.2 and 6.2 becomes 17.8.
                moveTo(8.2f, 13.2f)
                lineTo(15.8f, 17.8f)
            }
        }.build()
        return _icShare!!
    }
