/*
 * Provides a filled 16-unit warning glyph as an ImageVector extension on Basic16. The getter
 * returns the vector cached in a private file-level variable and runs ImageVector.Builder only on
 * the first read. One black path holds three subpaths: a disc, a vertical bar and a dot. The fill
 * rule leaves the bar and the dot unfilled, so whatever lies behind shows through them.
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

public val Basic16.IcWarningFill16: ImageVector
    get() {
        // Later reads return the stored vector, so the path data below is built once rather than
        // on every access.
        if (_icWarningFill16 != null) {
            return _icWarningFill16!!
        }
        // defaultWidth and viewportWidth are both 16, so one path unit maps to 1 dp at the default
        // size.
        _icWarningFill16 = ImageVector.Builder(
            name = "IcWarningFill16",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // The stroke is null and its width is 0, so this NonZero fill alone draws the shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer disc is centred on (8, 8) with radius 6.5 and is traced top, left,
                // bottom, right, which is counter-clockwise on screen.
                moveTo(8.0f, 1.5f)
                curveTo(6.714f, 1.5f, 5.458f, 1.881f, 4.389f, 2.595f)
                curveTo(3.32f, 3.31f, 2.487f, 4.325f, 1.995f, 5.513f)
                curveTo(1.503f, 6.7f, 1.374f, 8.007f, 1.625f, 9.268f)
                curveTo(1.876f, 10.529f, 2.495f, 11.687f, 3.404f, 12.596f)
                curveTo(4.313f, 13.505f, 5.471f, 14.124f, 6.732f, 14.375f)
                curveTo(7.993f, 14.626f, 9.3f, 14.497f, 10.487f, 14.005f)
                curveTo(11.675f, 13.513f, 12.69f, 12.68f, 13.405f, 11.611f)
                curveTo(14.119f, 10.542f, 14.5f, 9.286f, 14.5f, 8.0f)
                curveTo(14.498f, 6.277f, 13.813f, 4.624f, 12.594f, 3.406f)
                curveTo(11.376f, 2.187f, 9.723f, 1.502f, 8.0f, 1.5f)
                close()
                // The bar runs from y 4.5 to 9 and is one unit wide with half-unit rounded ends.
                // It is traced clockwise, so its winding cancels the disc's and it stays unfilled.
                moveTo(7.5f, 5.0f)
                curveTo(7.5f, 4.867f, 7.553f, 4.74f, 7.646f, 4.646f)
                curveTo(7.74f, 4.553f, 7.867f, 4.5f, 8.0f, 4.5f)
                curveTo(8.133f, 4.5f, 8.26f, 4.553f, 8.354f, 4.646f)
                curveTo(8.447f, 4.74f, 8.5f, 4.867f, 8.5f, 5.0f)
                verticalLineTo(8.5f)
                curveTo(8.5f, 8.633f, 8.447f, 8.76f, 8.354f, 8.854f)
                curveTo(8.26f, 8.947f, 8.133f, 9.0f, 8.0f, 9.0f)
                curveTo(7.867f, 9.0f, 7.74f, 8.947f, 7.646f, 8.854f)
                curveTo(7.553f, 8.76f, 7.5f, 8.633f, 7.5f, 8.5f)
                verticalLineTo(5.0f)
                close()
                // The dot has radius 0.75 and is centred on (8, 10.75). It is also traced
                // clockwise, so it too is cut out.
                moveTo(8.0f, 11.5f)
                curveTo(7.852f, 11.5f, 7.707f, 11.456f, 7.583f, 11.374f)
                curveTo(7.46f, 11.291f, 7.364f, 11.174f, 7.307f, 11.037f)
                curveTo(7.25f, 10.9f, 7.235f, 10.749f, 7.264f, 10.604f)
                curveTo(7.293f, 10.458f, 7.365f, 10.325f, 7.47f, 10.22f)
                curveTo(7.575f, 10.115f, 7.708f, 10.043f, 7.854f, 10.014f)
                curveTo(7.999f, 9.985f, 8.15f, 10.0f, 8.287f, 10.057f)
                curveTo(8.424f, 10.114f, 8.541f, 10.21f, 8.624f, 10.333f)
                curveTo(8.706f, 10.457f, 8.75f, 10.602f, 8.75f, 10.75f)
                curveTo(8.75f, 10.949f, 8.671f, 11.14f, 8.53f, 11.28f)
                curveTo(8.39f, 11.421f, 8.199f, 11.5f, 8.0f, 11.5f)
                close()
            }
        }
            .build()
        return _icWarningFill16!!
    }

/**
 * This cache is private to this file, starts as null and is written only by the getter above.
 */
private var _icWarningFill16: ImageVector? = null
