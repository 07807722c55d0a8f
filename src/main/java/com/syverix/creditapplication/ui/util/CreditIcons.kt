/*
 * Defines one vector icon as a 34 by 41 dp image whose viewport matches its dp size, so each path
 * coordinate maps one-to-one onto a dp. The icon is a single light gray path made of two closed
 * subpaths.
 */
package com.syverix.creditapplication.ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object CreditIcons {

    /**
     * Kotlin's lazy delegate builds the vector on first read, then returns that same ImageVector
     * on every later access.
     */
    val AlifBank: ImageVector by lazy {
        ImageVector.Builder(
            name = "IcCredit",
            defaultWidth = 34.dp,
            defaultHeight = 41.dp,
            viewportWidth = 34f,
            viewportHeight = 41f
        ).apply {
            // EvenOdd fill decides what is inside by crossing parity, so any area enclosed by both
            // subpaths stays empty rather than being filled twice; alpha 1 and no stroke give a
            // flat, opaque shape.
            path(
                fill = SolidColor(Color(0xFFF6F6F6)),
                fillAlpha = 1f,
                stroke = null,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath is a curved band traced mostly with relative curves, and
                // close() joins it back to its start.
                moveTo(18.759f, 40.745f)
                curveToRelative(-2.7f, -0.253f, -5.232f, -1.013f, -7.594f, -2.278f)
                curveToRelative(-4.473f, -2.447f, -7.932f, -6.582f, -9.535f, -11.813f)
                curveToRelative(-1.519f, -5.232f, -0.76f, -10.632f, 1.687f, -15.02f)
                curveTo(6.524f, 5.727f, 12.684f, 1.677f, 19.265f, 0.833f)
                horizontalLineToRelative(0.169f)
                lineToRelative(1.688f, 4.219f)
                horizontalLineToRelative(-0.169f)
                curveToRelative(-5.569f, 0.338f, -11.138f, 3.629f, -13.838f, 8.607f)
                curveToRelative(-1.941f, 3.46f, -2.448f, 7.678f, -1.266f, 11.729f)
                curveToRelative(1.181f, 4.135f, 3.966f, 7.341f, 7.425f, 9.197f)
                curveToRelative(1.857f, 1.013f, 3.882f, 1.603f, 5.991f, 1.857f)
                curveToRelative(4.641f, 0.422f, 8.945f, -1.097f, 12.32f, -3.797f)
                curveToRelative(0.169f, -0.169f, 0.337f, -0.254f, 0.506f, -0.422f)
                lineToRelative(1.688f, 4.219f)
                curveToRelative(-4.135f, 3.122f, -9.451f, 4.809f, -15.02f, 4.303f)
                close()
                // The second subpath is a polygon of straight segments, begun after the first
                // subpath is closed.
                moveTo(23.316f, 10.706f)
                horizontalLineToRelative(-5.317f)
                lineToRelative(-7.003f, 17.298f)
                horizontalLineToRelative(4.556f)
                lineTo(20.7f, 14.587f)
                lineToRelative(5.147f, 13.417f)
                horizontalLineToRelative(4.556f)
                lineToRelative(-7.087f, -17.298f)
                close()
            }
        }.build()
    }
}
