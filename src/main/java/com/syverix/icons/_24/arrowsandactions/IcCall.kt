/*
 * Builds a 24 by 24 handset outline the first time ArrowsAndActions24.IcCall is read, caching it
 * in the private file-level variable so later reads return the same ImageVector. A single closed
 * path of lines and cubic curves is stroked in opaque black at width 2 with round caps and joins,
 * and nothing is filled.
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
 * A phone handset. Built on the first read and cached.
 */
private var _icCall: ImageVector? = null

public val ArrowsAndActions24.IcCall: ImageVector
    get() {
        if (_icCall != null) return _icCall!!
        _icCall = ImageVector.Builder(
            name = "IcCall",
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
                // The outline goes from the top end (5,4), (9,4), (10.5,8.5), (8.5,10) to the
                // inner curve ending at (14,15.5), then out to the bottom end at (15.5,13.5),
                // (20,15) and (20,19).
                moveTo(5.0f, 4.0f)
                lineTo(9.0f, 4.0f)
                lineTo(10.5f, 8.5f)
                lineTo(8.5f, 10.0f)
                curveTo(9.5f, 12.0f, 12.0f, 14.5f, 14.0f, 15.5f)
                lineTo(15.5f, 13.5f)
                lineTo(20.0f, 15.0f)
                lineTo(20.0f, 19.0f)
                // This curve and the one after the long sweep round the corners at (20,20) and
                // (4,4) with 0.5 unit control offsets.
                curveTo(20.0f, 19.5f, 19.5f, 20.0f, 19.0f, 20.0f)
                // The long outer curve sweeps from the bottom-right (19,20) back up to the
                // top-left (4,5), forming the handset's back.
                curveTo(11.0f, 20.0f, 4.0f, 13.0f, 4.0f, 5.0f)
                curveTo(4.0f, 4.5f, 4.5f, 4.0f, 5.0f, 4.0f)
                close()
            }
        }.build()
        return _icCall!!
    }
