/*
 * Provides a 24-unit back arrow as an ImageVector extension on ArrowsAndActions24. It is cached in
 * a private file-level variable, so the builder runs only on the first read. Two unfilled paths
 * stroked with 2-unit, round-capped black lines form it: a horizontal shaft and a head pointing
 * left.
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

public val ArrowsAndActions24.IcArrowBackShort: ImageVector
    get() {
        if (_icArrowBackShort != null) {
            return _icArrowBackShort!!
        }
        _icArrowBackShort = ImageVector.Builder(
            name = "IcArrowBackShort",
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
                // The shaft is drawn right to left from x 19 to 6.5. It stops half a unit short of
                // the head's apex at x 6, so its round cap of radius 1 reaches into the head
                // stroke.
                moveTo(19.0f, 12.0f)
                horizontalLineTo(6.5f)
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
                // Each arm of the head moves 6.75 units along both axes, so the arms run at 45
                // degrees and meet at (6, 12.067). The round join smooths the apex.
                moveTo(12.75f, 5.317f)
                lineTo(6.0f, 12.067f)
                lineTo(12.75f, 18.817f)
            }
        }
            .build()
        return _icArrowBackShort!!
    }

/**
 * This cache is private to this file and is assigned only by the getter above.
 */
private var _icArrowBackShort: ImageVector? = null
