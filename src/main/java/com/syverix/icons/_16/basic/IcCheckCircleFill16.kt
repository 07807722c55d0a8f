/*
 * Defines a 16 dp filled check-circle icon as a Compose ImageVector, extending Basic16, and caches
 * it after the first read. The whole icon is one black filled path with no stroke. The check mark
 * appears as a hole in a disc.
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
 * A filled circle with a check mark cut out. Built on the first read and cached.
 */
private var _icCheckCircleFill16: ImageVector? = null

public val Basic16.IcCheckCircleFill16: ImageVector
    get() {
        if (_icCheckCircleFill16 != null) return _icCheckCircleFill16!!
        _icCheckCircleFill16 = ImageVector.Builder(
            name = "IcCheckCircleFill16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // With the even-odd rule, the area enclosed by both the disc and the check outline is
            // left unfilled, which cuts the check out of the disc.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The disc has a radius of 6.75 around (8, 8), spanning x 1.25 to x 14.75.
                moveTo(1.25f, 8.0f)
                arcToRelative(6.75f, 6.75f, 0f, true, true, 13.5f, 0f)
                arcToRelative(6.75f, 6.75f, 0f, true, true, -13.5f, 0f)
                close()
                // The check is a closed band: it goes out along the outer edge to (11, 6.25), then
                // back along the inner edge through (7.25, 8.9) to the start.
                moveTo(5.0f, 8.25f)
                lineTo(7.25f, 10.5f)
                lineTo(11.0f, 6.25f)
                lineTo(10.25f, 5.5f)
                lineTo(7.25f, 8.9f)
                lineTo(5.75f, 7.5f)
                close()
            }
        }.build()
        return _icCheckCircleFill16!!
    }
