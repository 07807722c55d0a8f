/*
 * Builds the 24 by 24 filled house for Card24.IcHomeFill and caches it in a file-private field on
 * the first read, so later reads return the same instance. One even-odd path holds two contours,
 * the house outline and a door rectangle, and the fill rule cuts the door out of the solid shape.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

/**
 * A filled house with a door cut out. Built on the first read and cached.
 */
private var _icHomeFill: ImageVector? = null

public val Card24.IcHomeFill: ImageVector
    get() {
        // When the field is set, the stored vector comes back without building again.
        if (_icHomeFill != null) return _icHomeFill!!
        _icHomeFill = ImageVector.Builder(
            name = "IcHomeFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Both contours here wind clockwise, so NonZero would fill the door. EvenOdd leaves
            // points inside both contours unpainted, which cuts it out.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour: roof peak at (12, 3), eaves out to x 3 and 21 at y 11, then walls
                // stepped in to x 5 and 19, down to the floor at y 21.
                moveTo(12.0f, 3.0f)
                lineTo(21.0f, 11.0f)
                lineTo(19.0f, 11.0f)
                lineTo(19.0f, 21.0f)
                lineTo(5.0f, 21.0f)
                lineTo(5.0f, 11.0f)
                lineTo(3.0f, 11.0f)
                close()
                // Door 4 wide and 6 tall, centred on x = 12. Its bottom edge lies on the floor
                // line, y 21, so the cut reads as an opening in the wall.
                moveTo(10.0f, 15.0f)
                lineTo(14.0f, 15.0f)
                lineTo(14.0f, 21.0f)
                lineTo(10.0f, 21.0f)
                close()
            }
        }.build()
        return _icHomeFill!!
    }
