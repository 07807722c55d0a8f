/*
 * Builds a 24 by 24 icon of two check marks the first time ArrowsAndActions24.IcDoneAll is read
 * and caches it in the private file-level variable. Each check is a separate open stroke at width
 * 2 with round caps and joins.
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
 * Two check marks side by side. Built on the first read and cached.
 */
private var _icDoneAll: ImageVector? = null

public val ArrowsAndActions24.IcDoneAll: ImageVector
    get() {
        if (_icDoneAll != null) return _icDoneAll!!
        _icDoneAll = ImageVector.Builder(
            name = "IcDoneAll",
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
                // The front check is IcCheck's check moved 3 units left: (5,12.5), (10,17.5),
                // (19,7) minus 3 in x.
                moveTo(2.0f, 12.5f)
                lineTo(7.0f, 17.5f)
                lineTo(16.0f, 7.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The long arm is parallel to the first check's long arm, each rising 10.5 over 9,
                // and sits 6.5 units to its right. The short arm is only 1.5 units long, and its
                // start at (12,16) lies right of where the first long arm crosses y 16, about x
                // 8.3, so the two checks never touch.
                moveTo(12.0f, 16.0f)
                lineTo(13.5f, 17.5f)
                lineTo(22.5f, 7.0f)
            }
        }.build()
        return _icDoneAll!!
    }
