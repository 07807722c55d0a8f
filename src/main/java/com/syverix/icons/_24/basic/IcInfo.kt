/*
 * Draws an information mark from a stroked ring, a stroked vertical stem and a filled dot, on a
 * 24-unit viewport. The getter builds the vector once into the private field and returns the
 * stored instance on later reads.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

/**
 * The letter i in a circle. Built on the first read and cached.
 */
private var _icInfo: ImageVector? = null

public val Basic24.IcInfo: ImageVector
    get() {
        if (_icInfo != null) return _icInfo!!
        _icInfo = ImageVector.Builder(
            name = "IcInfo",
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
                moveTo(3.0f, 12.0f)
                arcToRelative(9.0f, 9.0f, 0f, true, true, 18.0f, 0f)
                arcToRelative(9.0f, 9.0f, 0f, true, true, -18.0f, 0f)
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
                // The stem runs from y 11 to 16.5, and round caps extend it to 10 through 17.5.
                moveTo(12.0f, 11.0f)
                lineTo(12.0f, 16.5f)
            }
            // The dot is filled with no stroke, so no stroke width or cap applies and its size
            // comes only from its radius of 1.25.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.NonZero,
            ) {
                // The dot is centered at (12, 7.75) and spans y 6.5 to 9. The 1-unit gap down to
                // the stem's capped top at 10 keeps the dot and stem apart.
                moveTo(10.75f, 7.75f)
                arcToRelative(1.25f, 1.25f, 0f, true, true, 2.5f, 0f)
                arcToRelative(1.25f, 1.25f, 0f, true, true, -2.5f, 0f)
                close()
            }
        }.build()
        return _icInfo!!
    }
