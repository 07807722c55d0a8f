/*
 * Builds a 24 by 24 play icon, which is a filled disc with a triangular hole, the first time
 * IcPlayFill is read. It stores the result in a file-level variable, and every later read returns
 * that same instance.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

/**
 * Stays null until the first read of IcPlayFill, then holds the single built ImageVector.
 */
private var _icPlayFill: ImageVector? = null
public val Basic24.IcPlayFill: ImageVector
    get() {
        val cached = _icPlayFill
        if (cached != null) return cached
        val image = ImageVector.Builder(
            name = "IcPlayFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The first subpath is a circle of radius 10 centred at (12, 12), drawn as
                    // four cubic quarter arcs starting from the top point at (12, 2).
                    moveTo(12f, 2f)
                    curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                    curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                    curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                    curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                    close()
                    // The second subpath is a right-pointing triangle with rounded corners, traced
                    // in the opposite direction to the circle, so the NonZero rule leaves it
                    // unfilled and it shows as a hole.
                    moveTo(10.777f, 8.519f)
                    curveTo(10.445f, 8.297f, 10f, 8.535f, 10f, 8.935f)
                    verticalLineTo(15.065f)
                    curveTo(10f, 15.465f, 10.445f, 15.703f, 10.777f, 15.481f)
                    lineTo(15.376f, 12.416f)
                    curveTo(15.673f, 12.218f, 15.673f, 11.782f, 15.376f, 11.584f)
                    lineTo(10.777f, 8.519f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build()
        // The cache is set only after build() returns, so an exception while building leaves it
        // null and the next read tries again.
        _icPlayFill = image
        return image
    }
