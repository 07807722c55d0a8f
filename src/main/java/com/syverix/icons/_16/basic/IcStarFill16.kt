/*
 * Builds a 16 by 16 filled star as an ImageVector the first time Basic16.IcStarFill16 is read,
 * stores it in the private file-level variable, and hands back that same instance on every later
 * read.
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
 * A filled five-pointed star. Built on the first read and cached.
 */
private var _icStarFill16: ImageVector? = null

public val Basic16.IcStarFill16: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder below is skipped.
        if (_icStarFill16 != null) return _icStarFill16!!
        _icStarFill16 = ImageVector.Builder(
            name = "IcStarFill16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts at the top point (8.0, 1.5) and alternates outer tips and inner corners
                // clockwise through ten vertices, mirrored about x 8 (9.76 and 6.24 are 8 ± 1.76);
                // close() joins the last corner back to the top.
                moveTo(8.0f, 1.5f)
                lineTo(9.76f, 6.07f)
                lineTo(14.66f, 6.34f)
                lineTo(10.85f, 9.43f)
                lineTo(12.11f, 14.16f)
                lineTo(8.0f, 11.5f)
                lineTo(3.89f, 14.16f)
                lineTo(5.15f, 9.43f)
                lineTo(1.34f, 6.34f)
                lineTo(6.24f, 6.07f)
                close()
            }
        }.build()
        return _icStarFill16!!
    }
