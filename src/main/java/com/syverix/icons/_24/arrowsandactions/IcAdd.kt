/*
 * Provides a 24-unit plus sign as an ImageVector extension on ArrowsAndActions24. It is cached in
 * a private file-level variable, so the builder runs only on the first read. Two stroked, unfilled
 * paths form it: a horizontal line and a vertical line crossing at the viewport centre (12, 12).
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

public val ArrowsAndActions24.IcAdd: ImageVector
    get() {
        if (_icAdd != null) {
            return _icAdd!!
        }
        _icAdd = ImageVector.Builder(
            name = "IcAdd",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill colour 0x00000000 has zero alpha, so only the 2-unit black stroke shows.
            // Round caps extend each end by half the width, so the line from 3.75 to 20.25 covers
            // 2.75 to 21.25.
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(3.75f, 12.0f)
                horizontalLineTo(20.25f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The vertical line uses the same span on the other axis, so both lines are 16.5
                // units long and symmetric about the centre.
                moveTo(12.0f, 3.75f)
                verticalLineTo(20.25f)
            }
        }
            .build()
        return _icAdd!!
    }

/**
 * This cache is private to this file and is assigned only by the getter above.
 */
private var _icAdd: ImageVector? = null
