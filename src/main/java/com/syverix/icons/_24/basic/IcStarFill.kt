/*
 * Builds a solid five-pointed star on a 24 by 24 viewport on the first read of IcStarFill, caches
 * it in a private file-level variable, and returns that same instance afterwards. A single closed
 * path of straight edges and curve-rounded tips outlines the star. It is filled opaque black under
 * the NonZero rule with no stroke, spanning roughly x 1.48 to 22.52 and y 1.5 to 21.76.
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
 * Stays null until the first completed build, then holds the one shared filled-star vector.
 */
private var _icStarFill: ImageVector? = null
public val Basic24.IcStarFill: ImageVector
    get() {
        val cached = _icStarFill
        if (cached != null) return cached
        val image = ImageVector.Builder(
            name = "IcStarFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The path starts on the lower side of the right tip. It passes through the
                    // lower-right tip, the bottom inner vertex, the lower-left tip, the left tip
                    // and the top tip, then comes back around the right tip.
                    moveTo(21.965f, 10.767f)
                    lineTo(17.746f, 14.408f)
                    lineTo(19.031f, 19.852f)
                    curveTo(19.102f, 20.147f, 19.084f, 20.457f, 18.979f, 20.742f)
                    curveTo(18.874f, 21.027f, 18.686f, 21.275f, 18.441f, 21.454f)
                    curveTo(18.195f, 21.632f, 17.902f, 21.734f, 17.598f, 21.747f)
                    curveTo(17.294f, 21.759f, 16.994f, 21.681f, 16.734f, 21.522f)
                    // This inner vertex at (12, 18.608), between the two lower tips, lies on the
                    // star's vertical centre line together with the top tip.
                    lineTo(12f, 18.608f)
                    lineTo(7.263f, 21.522f)
                    curveTo(7.003f, 21.68f, 6.703f, 21.757f, 6.4f, 21.744f)
                    curveTo(6.097f, 21.732f, 5.804f, 21.63f, 5.559f, 21.451f)
                    curveTo(5.314f, 21.273f, 5.127f, 21.025f, 5.022f, 20.741f)
                    curveTo(4.917f, 20.456f, 4.898f, 20.147f, 4.969f, 19.852f)
                    lineTo(6.259f, 14.408f)
                    lineTo(2.04f, 10.767f)
                    curveTo(1.811f, 10.569f, 1.645f, 10.307f, 1.563f, 10.016f)
                    curveTo(1.481f, 9.723f, 1.487f, 9.414f, 1.581f, 9.125f)
                    curveTo(1.674f, 8.837f, 1.85f, 8.582f, 2.087f, 8.393f)
                    curveTo(2.324f, 8.204f, 2.612f, 8.089f, 2.914f, 8.063f)
                    lineTo(8.445f, 7.616f)
                    // The top tip is rounded by four curves whose highest point is (11.998,
                    // 1.501).
                    lineTo(10.579f, 2.453f)
                    curveTo(10.694f, 2.171f, 10.891f, 1.93f, 11.143f, 1.761f)
                    curveTo(11.396f, 1.592f, 11.693f, 1.501f, 11.998f, 1.501f)
                    curveTo(12.302f, 1.501f, 12.599f, 1.592f, 12.852f, 1.761f)
                    curveTo(13.104f, 1.93f, 13.301f, 2.171f, 13.417f, 2.453f)
                    lineTo(15.549f, 7.616f)
                    lineTo(21.081f, 8.063f)
                    curveTo(21.383f, 8.088f, 21.672f, 8.202f, 21.91f, 8.391f)
                    curveTo(22.147f, 8.58f, 22.324f, 8.835f, 22.418f, 9.124f)
                    curveTo(22.512f, 9.413f, 22.518f, 9.723f, 22.437f, 10.015f)
                    curveTo(22.355f, 10.308f, 22.189f, 10.57f, 21.959f, 10.768f)
                    // This short final segment runs from the curve's end at (21.959, 10.768) to
                    // the starting point before close().
                    lineTo(21.965f, 10.767f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build()
        // The cache is stored only after build() returns, so an exception during building leaves
        // it null.
        _icStarFill = image
        return image
    }
