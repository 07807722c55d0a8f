/*
 * Builds a speech-bubble outline as a Compose ImageVector on a 24 by 24 unit viewport and hands
 * out one shared instance. The getter builds the vector only when the private field is null,
 * stores it, and then returns the stored value.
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
 * A speech bubble. Built on the first read and cached.
 */
private var _icChat: ImageVector? = null

public val Basic24.IcChat: ImageVector
    get() {
        // The double-bang is needed because a mutable top-level var cannot be smart-cast after the
        // null check.
        if (_icChat != null) return _icChat!!
        _icChat = ImageVector.Builder(
            name = "IcChat",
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
                // Trace: the top edge runs from x 4 to 20 at y 5 and the right edge goes down to y
                // 16. The bottom edge runs back to x 10, the tail drops to (5, 20) and rises to
                // (5, 16), the path steps one unit left, and close() draws the left edge up.
                moveTo(4.0f, 5.0f)
                lineTo(20.0f, 5.0f)
                lineTo(20.0f, 16.0f)
                lineTo(10.0f, 16.0f)
                lineTo(5.0f, 20.0f)
                lineTo(5.0f, 16.0f)
                lineTo(4.0f, 16.0f)
                close()
            }
        }.build()
        return _icChat!!
    }
