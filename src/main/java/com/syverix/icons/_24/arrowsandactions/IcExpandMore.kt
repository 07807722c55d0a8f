/*
 * Builds a 24 by 24 down-pointing chevron the first time ArrowsAndActions24.IcExpandMore is read
 * and caches it in the private file-level variable for later reads.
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
 * A chevron pointing down. Built on the first read and cached.
 */
private var _icExpandMore: ImageVector? = null

public val ArrowsAndActions24.IcExpandMore: ImageVector
    get() {
        if (_icExpandMore != null) return _icExpandMore!!
        _icExpandMore = ImageVector.Builder(
            name = "IcExpandMore",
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
                // The arms meet at (12,16) below the end points at y 9, so the tip points down.
                // The shape is IcChevronRight's turned a quarter turn, with 7 units each way.
                moveTo(5.0f, 9.0f)
                lineTo(12.0f, 16.0f)
                lineTo(19.0f, 9.0f)
            }
        }.build()
        return _icExpandMore!!
    }
