/*
 * Draws a speaker with one sound wave as two stroked paths on a 24-unit viewport. The vector is
 * built into the private field on the first read and reused after that.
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
 * A speaker with a sound wave. Built on the first read and cached.
 */
private var _icSound: ImageVector? = null

public val Basic24.IcSound: ImageVector
    get() {
        if (_icSound != null) return _icSound!!
        _icSound = ImageVector.Builder(
            name = "IcSound",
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
                // This closed outline is a box from x 4 to 8 that widens into a cone reaching y 5
                // to 19 at x 13.
                moveTo(4.0f, 9.0f)
                lineTo(8.0f, 9.0f)
                lineTo(13.0f, 5.0f)
                lineTo(13.0f, 19.0f)
                lineTo(8.0f, 15.0f)
                lineTo(4.0f, 15.0f)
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
                moveTo(16.5f, 8.5f)
                // An absolute arc of radius 5 over a 7-unit chord. The chord fits within the
                // 10-unit diameter, so the radius is used as given. The small clockwise arc
                // centers near (12.93, 12) and bulges right to about x 17.9.
                arcTo(5.0f, 5.0f, 0f, false, true, 16.5f, 15.5f)
            }
        }.build()
        return _icSound!!
    }
