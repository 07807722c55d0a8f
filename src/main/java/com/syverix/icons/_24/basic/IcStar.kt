/*
 * Builds an outlined five-pointed star on a 24 by 24 viewport the first time IcStar is read,
 * stores it in a private file-level variable, and returns that instance on later reads. The shape
 * is one closed path of straight edges joined by short runs of cubic curves that round each of the
 * five tips. The path is drawn only by its stroke.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

/**
 * Stays null until the getter first completes a build, then holds the one shared star vector.
 */
private var _icStar: ImageVector? = null
public val Basic24.IcStar: ImageVector
    get() {
        val cached = _icStar
        // This early return stops the path and builder from being rebuilt on every access.
        if (cached != null) return cached
        val image = ImageVector.Builder(
            name = "IcStar",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill colour has zero alpha, so the interior stays transparent and only the
            // 2-unit stroke with round caps and joins is visible. The stroke extends 1 unit on
            // each side of the path, and the path spans roughly x 2.2 to 21.8 and y 2.25 to 21, so
            // the outline stays inside the 24-unit viewport.
            addPath(
                pathData = PathBuilder().apply {
                    // The path starts at the inner vertex below the centre. It then visits the
                    // lower-right tip, the right tip, the top tip at (12, 2.25), the left tip and
                    // the lower-left tip before returning here.
                    moveTo(12f, 17.727f)
                    lineTo(17.13f, 20.882f)
                    // Each run of four curves rounds one tip. This run rounds the lower-right tip
                    // and ends where the straight edge back toward the centre begins.
                    curveTo(17.263f, 20.963f, 17.417f, 21.002f, 17.573f, 20.996f)
                    curveTo(17.728f, 20.989f, 17.878f, 20.936f, 18.004f, 20.844f)
                    curveTo(18.13f, 20.752f, 18.225f, 20.625f, 18.278f, 20.479f)
                    curveTo(18.332f, 20.332f, 18.341f, 20.174f, 18.304f, 20.022f)
                    lineTo(16.909f, 14.136f)
                    lineTo(21.474f, 10.198f)
                    curveTo(21.591f, 10.096f, 21.675f, 9.962f, 21.716f, 9.813f)
                    curveTo(21.757f, 9.663f, 21.753f, 9.505f, 21.706f, 9.358f)
                    curveTo(21.658f, 9.21f, 21.568f, 9.08f, 21.447f, 8.983f)
                    curveTo(21.326f, 8.886f, 21.18f, 8.827f, 21.025f, 8.813f)
                    lineTo(15.034f, 8.325f)
                    lineTo(12.726f, 2.738f)
                    curveTo(12.667f, 2.593f, 12.566f, 2.47f, 12.437f, 2.383f)
                    curveTo(12.308f, 2.296f, 12.156f, 2.25f, 12f, 2.25f)
                    curveTo(11.844f, 2.25f, 11.692f, 2.296f, 11.563f, 2.383f)
                    curveTo(11.434f, 2.47f, 11.333f, 2.593f, 11.274f, 2.738f)
                    lineTo(8.966f, 8.325f)
                    lineTo(2.975f, 8.813f)
                    curveTo(2.819f, 8.826f, 2.672f, 8.885f, 2.55f, 8.982f)
                    curveTo(2.428f, 9.08f, 2.337f, 9.211f, 2.289f, 9.359f)
                    curveTo(2.241f, 9.507f, 2.238f, 9.666f, 2.28f, 9.816f)
                    curveTo(2.322f, 9.967f, 2.408f, 10.101f, 2.526f, 10.203f)
                    lineTo(7.091f, 14.14f)
                    lineTo(5.696f, 20.022f)
                    curveTo(5.659f, 20.174f, 5.668f, 20.332f, 5.722f, 20.479f)
                    curveTo(5.775f, 20.625f, 5.87f, 20.752f, 5.996f, 20.844f)
                    curveTo(6.122f, 20.936f, 6.272f, 20.989f, 6.427f, 20.996f)
                    curveTo(6.583f, 21.002f, 6.737f, 20.963f, 6.87f, 20.882f)
                    lineTo(12f, 17.727f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build()
        // The cache is assigned only after build() succeeds, so a failure leaves it null for a
        // retry on the next read.
        _icStar = image
        return image
    }
