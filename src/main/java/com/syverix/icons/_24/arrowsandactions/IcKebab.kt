/*
 * Builds a 24 by 24 icon of three filled dots in a column the first time
 * ArrowsAndActions24.IcKebab is read and caches it in the private file-level variable. All three
 * dots are closed subpaths of one filled path.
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
 * Three dots in a column. Built on the first read and cached.
 */
private var _icKebab: ImageVector? = null

public val ArrowsAndActions24.IcKebab: ImageVector
    get() {
        if (_icKebab != null) return _icKebab!!
        _icKebab = ImageVector.Builder(
            name = "IcKebab",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.NonZero,
            ) {
                // Each moveTo sets a dot's left edge. The two relative arcs of radius 1.75 go 3.5
                // right and then 3.5 back, which centres the circle at x 12 (10.25 + 1.75).
                moveTo(10.25f, 5.0f)
                arcToRelative(1.75f, 1.75f, 0f, true, true, 3.5f, 0f)
                arcToRelative(1.75f, 1.75f, 0f, true, true, -3.5f, 0f)
                close()
                // The dots sit at y 5, 12 and 19, 7 units apart; each is 3.5 across, leaving a 3.5
                // gap between neighbours.
                moveTo(10.25f, 12.0f)
                arcToRelative(1.75f, 1.75f, 0f, true, true, 3.5f, 0f)
                arcToRelative(1.75f, 1.75f, 0f, true, true, -3.5f, 0f)
                close()
                moveTo(10.25f, 19.0f)
                arcToRelative(1.75f, 1.75f, 0f, true, true, 3.5f, 0f)
                arcToRelative(1.75f, 1.75f, 0f, true, true, -3.5f, 0f)
                close()
            }
        }.build()
        return _icKebab!!
    }
