/*
 * Draws a funnel as one closed, stroked outline on a 24-unit viewport. The vector is built into
 * the private field on the first read and returned from it after that.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

/**
 * A funnel. Built on the first read and cached.
 */
private var _icFilter: ImageVector? = null

public val Basic24.IcFilter: ImageVector
    get() {
        if (_icFilter != null) return _icFilter!!
        _icFilter = ImageVector.Builder(
            name = "IcFilter",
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
                // The rim runs at y 5 from x 4 to 20, and the right slope goes in to (14, 12). The
                // spout drops to 19 on the right but only to 17 on the left, so its bottom slants.
                // Then close() draws the left slope from (10, 12) back to (4, 5), the mirror of
                // the right slope.
                moveTo(4.0f, 5.0f)
                lineTo(20.0f, 5.0f)
                lineTo(14.0f, 12.0f)
                lineTo(14.0f, 19.0f)
                lineTo(10.0f, 17.0f)
                lineTo(10.0f, 12.0f)
                close()
            }
        }.build()
        return _icFilter!!
    }
