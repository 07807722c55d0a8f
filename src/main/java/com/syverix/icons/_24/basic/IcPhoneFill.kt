/*
 * Draws a solid phone silhouette as one filled, unstroked path that holds two rectangles. It is
 * cached in the private field after the first read.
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
 * A filled mobile phone with a home mark cut out. Built on the first read and cached.
 */
private var _icPhoneFill: ImageVector? = null

public val Basic24.IcPhoneFill: ImageVector
    get() {
        if (_icPhoneFill != null) return _icPhoneFill!!
        _icPhoneFill = ImageVector.Builder(
            name = "IcPhoneFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // EvenOdd is what makes the hole. Both rectangles wind the same way, so under NonZero
            // the inner one would count twice and be filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(7.0f, 3.0f)
                lineTo(17.0f, 3.0f)
                lineTo(17.0f, 21.0f)
                lineTo(7.0f, 21.0f)
                close()
                // The inner rectangle is 2 wide and 1.5 tall, from x 11 to 13 and y 17 to 18.5,
                // and lies fully inside the body.
                moveTo(11.0f, 17.0f)
                lineTo(13.0f, 17.0f)
                lineTo(13.0f, 18.5f)
                lineTo(11.0f, 18.5f)
                close()
            }
        }.build()
        return _icPhoneFill!!
    }
