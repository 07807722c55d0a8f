/*
 * Builds a 24 by 24 magnifying glass the first time ArrowsAndActions24.IcSearch is read and caches
 * it in the private file-level variable. A stroked circle forms the lens and a separate stroked
 * line forms the handle, both at width 2.
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24

/**
 * A magnifying glass: a lens and a handle to the lower right. Built on the first read and cached.
 */
private var _icSearch: ImageVector? = null

public val ArrowsAndActions24.IcSearch: ImageVector
    get() {
        if (_icSearch != null) return _icSearch!!
        _icSearch = ImageVector.Builder(
            name = "IcSearch",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The lens is a circle of radius 6.5 centred at (10.5,10.5): from its left edge at
                // x 4, the two relative arcs go 13 right and back.
                moveTo(4.0f, 10.5f)
                arcToRelative(6.5f, 6.5f, 0f, true, true, 13.0f, 0f)
                arcToRelative(6.5f, 6.5f, 0f, true, true, -13.0f, 0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The handle starts at (15.5,15.5), just past the lens edge on the diagonal at
                // about (15.1,15.1), which is 10.5 + 6.5 / √2, and runs out to (20,20). At width
                // 2, the handle's round cap overlaps the lens stroke there.
                moveTo(15.5f, 15.5f)
                lineTo(20.0f, 20.0f)
            }
        }.build()
        return _icSearch!!
    }
