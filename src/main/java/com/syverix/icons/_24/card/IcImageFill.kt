/*
 * Builds a filled 24 by 24 icon on first read and caches it in a file-private variable, so later
 * reads return the same ImageVector. The getter checks the cache; otherwise it runs the Compose
 * vector Builder with one opaque black NonZero path made of three subpaths, stores the result and
 * returns it.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

public val Card24.IcImageFill: ImageVector
    get() {
        // Once the first read has stored a vector, no path data is rebuilt.
        if (_icImageFill != null) {
            return _icImageFill!!
        }
        _icImageFill = Builder(
            name = "IcImageFill", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // With no stroke, the width, cap, join and miter settings have no visible effect; the
            // look comes from the fill and from NonZero deciding which subpaths become holes.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth
                = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero,
            ) {
                // Outer rounded rectangle spanning 2.25 to 21.75 on both axes, with corner radius
                // 1.5 (3.75 minus 2.25), traced leftward along the top first.
                moveTo(20.25f, 3.75f)
                horizontalLineTo(3.75f)
                curveTo(3.352f, 3.75f, 2.971f, 3.908f, 2.689f, 4.189f)
                curveTo(2.408f, 4.471f, 2.25f, 4.852f, 2.25f, 5.25f)
                verticalLineTo(18.75f)
                curveTo(2.25f, 19.148f, 2.408f, 19.529f, 2.689f, 19.811f)
                curveTo(2.971f, 20.092f, 3.352f, 20.25f, 3.75f, 20.25f)
                horizontalLineTo(20.25f)
                curveTo(20.648f, 20.25f, 21.029f, 20.092f, 21.311f, 19.811f)
                curveTo(21.592f, 19.529f, 21.75f, 19.148f, 21.75f, 18.75f)
                verticalLineTo(5.25f)
                curveTo(21.75f, 4.852f, 21.592f, 4.471f, 21.311f, 4.189f)
                curveTo(21.029f, 3.908f, 20.648f, 3.75f, 20.25f, 3.75f)
                close()
                // Circle centred at (14.625, 9.375) with radius 1.125 (14.625 minus 13.5), traced
                // in the opposite turning direction to the outer rectangle, so their windings
                // cancel and it shows as a hole.
                moveTo(14.625f, 8.25f)
                curveTo(14.847f, 8.25f, 15.065f, 8.316f, 15.25f, 8.44f)
                curveTo(15.435f, 8.563f, 15.579f, 8.739f, 15.664f, 8.944f)
                curveTo(15.75f, 9.15f, 15.772f, 9.376f, 15.728f, 9.594f)
                curveTo(15.685f, 9.813f, 15.578f, 10.013f, 15.42f, 10.17f)
                curveTo(15.263f, 10.328f, 15.063f, 10.435f, 14.844f, 10.478f)
                curveTo(14.626f, 10.522f, 14.4f, 10.5f, 14.194f, 10.414f)
                curveTo(13.989f, 10.329f, 13.813f, 10.185f, 13.69f, 10.0f)
                curveTo(13.566f, 9.815f, 13.5f, 9.597f, 13.5f, 9.375f)
                curveTo(13.5f, 9.077f, 13.618f, 8.79f, 13.83f, 8.58f)
                curveTo(14.04f, 8.369f, 14.327f, 8.25f, 14.625f, 8.25f)
                close()
                // Lower region inset 1.5 from the frame, with a rounded peak near (8.625, 10.5), a
                // dip at (14.874, 14.315) and a smaller peak near (16.75, 12.75); it also winds
                // opposite to the rectangle, so it is cut out.
                moveTo(20.25f, 18.75f)
                horizontalLineTo(3.75f)
                verticalLineTo(15.065f)
                lineTo(8.094f, 10.719f)
                curveTo(8.164f, 10.65f, 8.247f, 10.594f, 8.338f, 10.557f)
                curveTo(8.429f, 10.519f, 8.526f, 10.499f, 8.625f, 10.499f)
                curveTo(8.724f, 10.499f, 8.821f, 10.519f, 8.912f, 10.557f)
                curveTo(9.003f, 10.594f, 9.086f, 10.65f, 9.156f, 10.719f)
                lineTo(15.469f, 17.031f)
                curveTo(15.609f, 17.171f, 15.8f, 17.25f, 15.999f, 17.25f)
                curveTo(16.198f, 17.25f, 16.389f, 17.171f, 16.53f, 17.031f)
                curveTo(16.671f, 16.89f, 16.75f, 16.699f, 16.75f, 16.5f)
                curveTo(16.75f, 16.301f, 16.671f, 16.11f, 16.53f, 15.969f)
                lineTo(14.874f, 14.315f)
                lineTo(16.219f, 12.969f)
                curveTo(16.359f, 12.829f, 16.55f, 12.75f, 16.749f, 12.75f)
                curveTo(16.948f, 12.75f, 17.138f, 12.829f, 17.279f, 12.969f)
                lineTo(20.25f, 15.944f)
                verticalLineTo(18.75f)
                close()
            }
        }
        .build()
        // Non-null here because the cache was assigned just above.
        return _icImageFill!!
    }

/**
 * Cache slot; null until the first read.
 */
private var _icImageFill: ImageVector? = null
