/*
 * Provides a filled 16-unit edit glyph as an ImageVector extension on Card16. It is cached in a
 * private file-level variable, so the builder runs only on the first read. A single black,
 * fill-only path holds an outline with 45-degree edges and rounded corners. Inside it sits a
 * smaller quadrilateral that the NonZero fill rule leaves empty.
 */
package com.syverix.icons._16.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.Card16

public val Card16.IcEditFill16: ImageVector
    get() {
        if (_icEditFill16 != null) {
            return _icEditFill16!!
        }
        _icEditFill16 = ImageVector.Builder(
            name = "IcEditFill16",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outline is traced counter-clockwise on screen. It rises to the top corner at
                // (10.707, 1.5) and runs diagonally down to (2.293, 9.5). It turns the rounded
                // corner between (2, 13) and (3, 14), then climbs the parallel diagonal from (6.5,
                // 13.707) to (14.207, 6).
                moveTo(14.207f, 4.586f)
                lineTo(11.414f, 1.792f)
                curveTo(11.321f, 1.7f, 11.211f, 1.626f, 11.09f, 1.576f)
                curveTo(10.969f, 1.525f, 10.839f, 1.5f, 10.707f, 1.5f)
                curveTo(10.576f, 1.5f, 10.446f, 1.525f, 10.325f, 1.576f)
                curveTo(10.203f, 1.626f, 10.093f, 1.7f, 10.0f, 1.792f)
                lineTo(2.293f, 9.5f)
                curveTo(2.2f, 9.593f, 2.126f, 9.703f, 2.076f, 9.824f)
                curveTo(2.025f, 9.945f, 2.0f, 10.075f, 2.0f, 10.207f)
                verticalLineTo(13.0f)
                curveTo(2.0f, 13.265f, 2.105f, 13.52f, 2.293f, 13.707f)
                curveTo(2.48f, 13.895f, 2.735f, 14.0f, 3.0f, 14.0f)
                horizontalLineTo(5.793f)
                curveTo(5.924f, 14.0f, 6.055f, 13.975f, 6.176f, 13.924f)
                curveTo(6.297f, 13.874f, 6.407f, 13.8f, 6.5f, 13.707f)
                lineTo(14.207f, 6.0f)
                curveTo(14.3f, 5.907f, 14.373f, 5.797f, 14.424f, 5.676f)
                curveTo(14.474f, 5.554f, 14.5f, 5.424f, 14.5f, 5.293f)
                curveTo(14.5f, 5.161f, 14.474f, 5.031f, 14.424f, 4.91f)
                curveTo(14.373f, 4.789f, 14.3f, 4.678f, 14.207f, 4.586f)
                close()
                // This quadrilateral has corners at (12, 6.792), (9.207, 4), (10.707, 2.5) and
                // (13.5, 5.292). It is traced clockwise, so its winding cancels the outline's and
                // the area is cut out.
                moveTo(12.0f, 6.792f)
                lineTo(9.207f, 4.0f)
                lineTo(10.707f, 2.5f)
                lineTo(13.5f, 5.292f)
                lineTo(12.0f, 6.792f)
                close()
            }
        }
            .build()
        return _icEditFill16!!
    }

/**
 * This cache is private to this file and is assigned only by the getter above.
 */
private var _icEditFill16: ImageVector? = null
