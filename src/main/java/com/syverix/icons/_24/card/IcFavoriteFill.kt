/*
 * Builds the 24 by 24 filled heart for Card24.IcFavoriteFill and keeps it. A file-private field
 * holds the vector after the first read builds it, and later reads return it. The outline repeats
 * the six curves of the heart outline, painted as a solid black fill with no stroke.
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
 * A filled heart. Built on the first read and cached.
 */
private var _icFavoriteFill: ImageVector? = null

public val Card24.IcFavoriteFill: ImageVector
    get() {
        // Later reads stop here and reuse the vector built on the first read.
        if (_icFavoriteFill != null) return _icFavoriteFill!!
        _icFavoriteFill = ImageVector.Builder(
            name = "IcFavoriteFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With no stroke, the shape ends at the curves themselves. It is 2 units narrower and
            // shorter overall than the stroked heart, whose line spreads 1 unit to either side of
            // the path.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.NonZero,
            ) {
                // Tip at (12, 20), left lobe reaching x 3, lobe tops at y 4, notch at (12, 6.5),
                // and the right half mirrored about x = 12.
                moveTo(12.0f, 20.0f)
                curveTo(6.0f, 15.5f, 3.0f, 12.5f, 3.0f, 8.75f)
                curveTo(3.0f, 6.0f, 5.2f, 4.0f, 7.75f, 4.0f)
                curveTo(9.5f, 4.0f, 11.0f, 5.0f, 12.0f, 6.5f)
                curveTo(13.0f, 5.0f, 14.5f, 4.0f, 16.25f, 4.0f)
                curveTo(18.8f, 4.0f, 21.0f, 6.0f, 21.0f, 8.75f)
                curveTo(21.0f, 12.5f, 18.0f, 15.5f, 12.0f, 20.0f)
                close()
            }
        }.build()
        return _icFavoriteFill!!
    }
