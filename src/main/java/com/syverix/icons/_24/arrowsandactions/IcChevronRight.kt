/*
 * Builds a 24 by 24 right-pointing chevron the first time ArrowsAndActions24.IcChevronRight is
 * read and caches it in the private file-level variable for every later read.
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
 * A chevron pointing right. Built on the first read and cached.
 */
private var _icChevronRight: ImageVector? = null

public val ArrowsAndActions24.IcChevronRight: ImageVector
    get() {
        if (_icChevronRight != null) return _icChevronRight!!
        _icChevronRight = ImageVector.Builder(
            name = "IcChevronRight",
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
                // The two arms meet at (16,12) on the vertical centre line; each spans 7 units
                // across and 7 up or down, so the tip points right and the opening faces left.
                moveTo(9.0f, 5.0f)
                lineTo(16.0f, 12.0f)
                lineTo(9.0f, 19.0f)
            }
        }.build()
        return _icChevronRight!!
    }
