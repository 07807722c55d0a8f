/*
 * Builds an 80 by 80 vector on the first read of IcTempProblem and caches it in a private
 * file-level variable, returning that instance on later reads. Three paths are painted in order
 * inside one group, each drawn over the one before it. The first is a full-size disc, the second a
 * smaller concentric darker disc, and the last an opaque white exclamation mark. The group applies
 * no rotation, scaling, translation or clipping, so all coordinates are used as written.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

/**
 * Stays null until the first completed build, then holds the single shared vector.
 */
private var _icTempProblem: ImageVector? = null
public val Basic24.IcTempProblem: ImageVector
    get() {
        val cached = _icTempProblem
        if (cached != null) return cached
        // Unlike the 24-unit icons above, both the default size and the viewport here are 80, so
        // one viewport unit maps to one dp at default size.
        val image = ImageVector.Builder(
            name = "Img",
            defaultWidth = 80.dp,
            defaultHeight = 80.dp,
            viewportWidth = 80f,
            viewportHeight = 80f
        ).apply {
            // The identity transform values and EmptyPath clip mean this group only collects the
            // three paths, without moving or clipping them.
            group(
                clipPathData = EmptyPath,
                name = "",
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f
            ) {
                // This is the background disc of radius 40 centred at (40, 40), which fills the
                // viewport edge to edge. The path moves to the centre, steps left by the radius to
                // (0, 40), then draws two half-circle arcs to (80, 40) and back. Two arcs are used
                // because an arc whose end point equals its start point draws nothing.
                path(
                    fill = SolidColor(Color(0xFFF2F3F7)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(40f, 40f)
                        moveToRelative(-40f, 0f)
                        arcToRelative(40f, 40f, 0f, true, true, 80f, 0f)
                        arcToRelative(40f, 40f, 0f, true, true, -80f, 0f)
                    }
                )
                // The same two-arc technique with radius 25 gives a disc spanning x 15 to 65,
                // concentric with the background disc and painted over it.
                path(
                    fill = SolidColor(Color(0xFF626C77)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(40f, 40f)
                        moveToRelative(-25f, 0f)
                        arcToRelative(25f, 25f, 0f, true, true, 50f, 0f)
                        arcToRelative(25f, 25f, 0f, true, true, -50f, 0f)
                    }
                )
                // The two subpaths do not overlap, so EvenOdd fills each one exactly as NonZero
                // would. The first is a bar from y 23 to 47, rounded at both ends, about 7.5 wide
                // near the top (36.25 to 43.75) and narrowing to about 5.3 (37.344 to 42.656) near
                // the bottom. The second is a dot of radius 3 centred at (40, 53).
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                    pathBuilder = {
                        moveTo(40f, 23f)
                        curveTo(37.833f, 23f, 36.114f, 24.829f, 36.25f, 26.992f)
                        lineTo(37.344f, 44.505f)
                        curveTo(37.432f, 45.907f, 38.595f, 47f, 40f, 47f)
                        curveTo(41.405f, 47f, 42.569f, 45.907f, 42.656f, 44.505f)
                        lineTo(43.751f, 26.992f)
                        curveTo(43.886f, 24.829f, 42.168f, 23f, 40f, 23f)
                        close()
                        moveTo(40f, 56f)
                        curveTo(41.657f, 56f, 43f, 54.657f, 43f, 53f)
                        curveTo(43f, 51.343f, 41.657f, 50f, 40f, 50f)
                        curveTo(38.343f, 50f, 37f, 51.343f, 37f, 53f)
                        curveTo(37f, 54.657f, 38.343f, 56f, 40f, 56f)
                        close()
                    }
                )
            }
        }.build()
        // The cache is assigned only after build() returns, so an exception while building leaves
        // it null for the next read.
        _icTempProblem = image
        return image
    }
