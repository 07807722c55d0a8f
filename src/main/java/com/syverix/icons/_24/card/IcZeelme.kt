/*
 * Builds the 24 by 24 vector for Card24.IcZeelme once and returns the stored instance on every
 * later read. One even-odd path holds a full circle and a Z-shaped contour inside it. The area
 * inside both is left unpainted, so the Z shows as a cut-out in a solid disc.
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
 * A Z on a filled circle. Built on the first read and cached.
 */
private var _icZeelme: ImageVector? = null

public val Card24.IcZeelme: ImageVector
    get() {
        // Returns the stored vector once it exists.
        if (_icZeelme != null) return _icZeelme!!
        _icZeelme = ImageVector.Builder(
            name = "IcZeelme",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(2.0f, 12.0f)
                // Two relative half-circle arcs of radius 10 run right 20 units to (22, 12), then
                // back 20 units to the start, giving a full circle centred on (12, 12). A single
                // arc can't do this, because its start and end would be the same point.
                arcToRelative(10.0f, 10.0f, 0f, true, true, 20.0f, 0f)
                arcToRelative(10.0f, 10.0f, 0f, true, true, -20.0f, 0f)
                close()
                // Z contour: top bar from y 7 to 9, diagonal from (16.5, 9) down to (10.5, 15),
                // bottom bar from y 15 to 17, then back up the other diagonal from (7.5, 15) to
                // (13.5, 9). It spans x 7.5 to 16.5 and y 7 to 17, centred on (12, 12).
                moveTo(7.5f, 7.0f)
                lineTo(16.5f, 7.0f)
                lineTo(16.5f, 9.0f)
                lineTo(10.5f, 15.0f)
                lineTo(16.5f, 15.0f)
                lineTo(16.5f, 17.0f)
                lineTo(7.5f, 17.0f)
                lineTo(7.5f, 15.0f)
                lineTo(13.5f, 9.0f)
                lineTo(7.5f, 9.0f)
                close()
            }
        }.build()
        return _icZeelme!!
    }
