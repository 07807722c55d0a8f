/*
 * Provides a 24-unit right-pointing chevron as an ImageVector extension on ArrowsAndActions24. It
 * is cached in a private file-level variable, so the builder runs only on the first read. The
 * chevron is a single stroked, unfilled polyline.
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

public val ArrowsAndActions24.IcArrowForwardIos: ImageVector
    get() {
        if (_icArrowForwardIos != null) {
            return _icArrowForwardIos!!
        }
        _icArrowForwardIos = ImageVector.Builder(
            name = "IcArrowForwardIos",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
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
                // Each arm moves 7.5 units along both axes, so the chevron is symmetric about y 12
                // with its apex at (16.5, 12). Round caps and a round join at width 2 take the
                // drawn extent from y 3.5 to 20.5.
                moveTo(9.0f, 4.5f)
                lineTo(16.5f, 12.0f)
                lineTo(9.0f, 19.5f)
            }
        }
            .build()
        return _icArrowForwardIos!!
    }

/**
 * This cache is private to this file and is assigned only by the getter above.
 */
private var _icArrowForwardIos: ImageVector? = null
