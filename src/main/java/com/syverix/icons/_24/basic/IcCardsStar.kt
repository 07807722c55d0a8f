/*
 * Builds a filled card-and-star glyph on the first read of a Basic24 extension property and keeps
 * it in a file-private cache for later reads. It has no stroke and a solid black fill, so the
 * visible shape comes from four subpaths in one path and how NonZero winding combines them. The
 * subpaths are a star, an outer and an inner card rectangle, and an L-shaped card edge behind
 * them.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

public val Basic24.IcCardsStar: ImageVector
    get() {
        // Once the icon is built, the cached instance is returned.
        if (_icCardsStar != null) {
            return _icCardsStar!!
        }
        _icCardsStar = Builder(name = "IcCardsStar", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The stroke is null, so the width, cap, join and miter settings have no visible
            // effect; only the fill is drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // This is the star subpath, with its top tip at (14.5, 5.9) and its lower tips
                // near y 12.2; the short cubics round each tip. The star lies inside the inner
                // rectangle's hole, so its own winding makes it filled again.
                moveTo(12.725f, 12.2f)
                lineTo(14.5f, 11.125f)
                lineTo(16.275f, 12.2f)
                curveTo(16.375f, 12.267f, 16.471f, 12.267f, 16.562f, 12.2f)
                curveTo(16.654f, 12.133f, 16.683f, 12.042f, 16.65f, 11.925f)
                lineTo(16.175f, 9.9f)
                lineTo(17.725f, 8.55f)
                curveTo(17.808f, 8.467f, 17.837f, 8.379f, 17.812f, 8.288f)
                curveTo(17.787f, 8.196f, 17.717f, 8.142f, 17.6f, 8.125f)
                lineTo(15.55f, 7.95f)
                lineTo(14.725f, 6.05f)
                curveTo(14.692f, 5.95f, 14.617f, 5.9f, 14.5f, 5.9f)
                curveTo(14.383f, 5.9f, 14.308f, 5.95f, 14.275f, 6.05f)
                lineTo(13.45f, 7.95f)
                lineTo(11.4f, 8.125f)
                curveTo(11.283f, 8.142f, 11.212f, 8.196f, 11.187f, 8.288f)
                curveTo(11.162f, 8.379f, 11.192f, 8.467f, 11.275f, 8.55f)
                lineTo(12.825f, 9.9f)
                lineTo(12.35f, 11.925f)
                curveTo(12.317f, 12.042f, 12.346f, 12.133f, 12.437f, 12.2f)
                curveTo(12.529f, 12.267f, 12.625f, 12.267f, 12.725f, 12.2f)
                close()
                // The outer card spans x 7 to 22 and y 2 to 17, with corners of radius 2. It is
                // traced up the left side and then along the top, which is clockwise on screen.
                moveTo(9.0f, 17.0f)
                curveTo(8.45f, 17.0f, 7.979f, 16.804f, 7.587f, 16.413f)
                curveTo(7.196f, 16.021f, 7.0f, 15.55f, 7.0f, 15.0f)
                verticalLineTo(4.0f)
                curveTo(7.0f, 3.45f, 7.196f, 2.979f, 7.587f, 2.588f)
                curveTo(7.979f, 2.196f, 8.45f, 2.0f, 9.0f, 2.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 2.0f, 21.021f, 2.196f, 21.412f, 2.588f)
                curveTo(21.804f, 2.979f, 22.0f, 3.45f, 22.0f, 4.0f)
                verticalLineTo(15.0f)
                curveTo(22.0f, 15.55f, 21.804f, 16.021f, 21.412f, 16.413f)
                curveTo(21.021f, 16.804f, 20.55f, 17.0f, 20.0f, 17.0f)
                horizontalLineTo(9.0f)
                close()
                // The inner rectangle spans x 9 to 20 and y 4 to 15 and is traced the opposite
                // way. Under NonZero its winding cancels the outer one, leaving a frame 2 units
                // wide.
                moveTo(9.0f, 15.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(15.0f)
                close()
                // This is the back card edge. Its outer contour runs from (5.7, 21.875) up to
                // about (3.9, 6.975). It then returns along an inner edge about 2 units in, via
                // (4.125, 8.95), (5.475, 19.9) and (17.325, 18.45), with both ends rounded by
                // cubics.
                moveTo(5.7f, 21.875f)
                curveTo(5.15f, 21.942f, 4.654f, 21.808f, 4.212f, 21.475f)
                curveTo(3.771f, 21.142f, 3.517f, 20.7f, 3.45f, 20.15f)
                lineTo(2.125f, 9.225f)
                curveTo(2.058f, 8.675f, 2.2f, 8.183f, 2.55f, 7.75f)
                curveTo(2.9f, 7.317f, 3.35f, 7.058f, 3.9f, 6.975f)
                horizontalLineTo(3.95f)
                curveTo(4.233f, 6.925f, 4.487f, 7.0f, 4.712f, 7.2f)
                curveTo(4.937f, 7.4f, 5.05f, 7.65f, 5.05f, 7.95f)
                curveTo(5.05f, 8.2f, 4.962f, 8.417f, 4.787f, 8.6f)
                curveTo(4.612f, 8.783f, 4.4f, 8.9f, 4.15f, 8.95f)
                horizontalLineTo(4.125f)
                lineTo(5.475f, 19.9f)
                lineTo(17.325f, 18.45f)
                curveTo(17.608f, 18.417f, 17.858f, 18.483f, 18.075f, 18.65f)
                curveTo(18.292f, 18.817f, 18.417f, 19.042f, 18.45f, 19.325f)
                curveTo(18.483f, 19.608f, 18.417f, 19.854f, 18.25f, 20.063f)
                curveTo(18.083f, 20.271f, 17.858f, 20.392f, 17.575f, 20.425f)
                lineTo(5.7f, 21.875f)
                close()
            }
        }
        .build()
        return _icCardsStar!!
    }

/**
 * This field is null until the first read and is then reused.
 */
private var _icCardsStar: ImageVector? = null
