/*
 * Builds a 24 by 24 check mark the first time ArrowsAndActions24.IcCheck is read and caches it in
 * the private file-level variable, so each later read returns the same ImageVector.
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
 * A check mark. Built on the first read and cached.
 */
private var _icCheck: ImageVector? = null

public val ArrowsAndActions24.IcCheck: ImageVector
    get() {
        // Kotlin does not smart-cast a mutable top-level var, so the getter rereads the variable
        // with !! instead.
        if (_icCheck != null) return _icCheck!!
        _icCheck = ImageVector.Builder(
            name = "IcCheck",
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
                // One open stroke of two segments: the short arm falls from (5,12.5) to the vertex
                // (10,17.5), then the long arm rises to (19,7).
                moveTo(5.0f, 12.5f)
                lineTo(10.0f, 17.5f)
                lineTo(19.0f, 7.0f)
            }
        }.build()
        return _icCheck!!
    }
