/*
 * Builds a 24 by 24 filled black vector with one path of two subpaths and caches it. The first
 * subpath is a closed outline with a flat top from x 3 to 21 and sides that narrow to a rounded
 * tip near (12, 22.5). The second traces a check mark inside that outline. The first read builds
 * the image and stores it in a private top-level variable, and every later read returns that same
 * instance.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

public val Basic24.IcVerifiedUserFill: ImageVector
        get() {
            if (_icVerifiedUserFill != null) {
                // The double-bang is needed because Kotlin cannot smart-cast a mutable top-level
                // var after a null check.
                return _icVerifiedUserFill!!
            }
            // The default size of 24dp matches the 24-unit viewport, so at default size one path
            // unit is one dp.
            _icVerifiedUserFill = Builder(name = "IcVerifiedUserFill", defaultWidth =
                    24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                    24.0f).apply {
                // Opaque black fill with no stroke, so the stroke width, cap, join and miter
                // arguments have no visible effect.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // Starts at the top-right corner and runs leftward along the top, so the
                    // outline winds in the opposite direction to the check subpath.
                    moveTo(19.5f, 3.75f)
                    horizontalLineTo(4.5f)
                    curveTo(4.102f, 3.75f, 3.721f, 3.908f, 3.439f, 4.189f)
                    curveTo(3.158f, 4.471f, 3.0f, 4.852f, 3.0f, 5.25f)
                    verticalLineTo(10.5f)
                    curveTo(3.0f, 15.443f, 5.392f, 18.438f, 7.4f, 20.08f)
                    curveTo(9.562f, 21.848f, 11.712f, 22.448f, 11.806f, 22.474f)
                    curveTo(11.935f, 22.509f, 12.071f, 22.509f, 12.2f, 22.474f)
                    curveTo(12.293f, 22.448f, 14.441f, 21.848f, 16.606f, 20.08f)
                    curveTo(18.608f, 18.438f, 21.0f, 15.443f, 21.0f, 10.5f)
                    verticalLineTo(5.25f)
                    curveTo(21.0f, 4.852f, 20.842f, 4.471f, 20.561f, 4.189f)
                    curveTo(20.279f, 3.908f, 19.898f, 3.75f, 19.5f, 3.75f)
                    close()
                    // The check runs its lower edge leftward and its upper edge rightward, the
                    // reverse of the outline. Under NonZero filling the two windings cancel inside
                    // it, so the check shows as a hole in the fill.
                    moveTo(16.282f, 10.281f)
                    lineTo(11.033f, 15.531f)
                    curveTo(10.963f, 15.6f, 10.88f, 15.656f, 10.789f, 15.693f)
                    curveTo(10.698f, 15.731f, 10.6f, 15.751f, 10.502f, 15.751f)
                    curveTo(10.403f, 15.751f, 10.306f, 15.731f, 10.215f, 15.693f)
                    curveTo(10.124f, 15.656f, 10.041f, 15.6f, 9.971f, 15.531f)
                    lineTo(7.721f, 13.281f)
                    curveTo(7.581f, 13.14f, 7.501f, 12.949f, 7.501f, 12.75f)
                    curveTo(7.501f, 12.551f, 7.581f, 12.36f, 7.721f, 12.219f)
                    curveTo(7.862f, 12.079f, 8.053f, 12.0f, 8.252f, 12.0f)
                    curveTo(8.451f, 12.0f, 8.642f, 12.079f, 8.783f, 12.219f)
                    lineTo(10.5f, 13.94f)
                    lineTo(15.219f, 9.219f)
                    curveTo(15.289f, 9.15f, 15.372f, 9.094f, 15.463f, 9.057f)
                    curveTo(15.554f, 9.019f, 15.651f, 9.0f, 15.75f, 9.0f)
                    curveTo(15.849f, 9.0f, 15.946f, 9.019f, 16.037f, 9.057f)
                    curveTo(16.128f, 9.094f, 16.211f, 9.15f, 16.281f, 9.219f)
                    curveTo(16.35f, 9.289f, 16.406f, 9.372f, 16.443f, 9.463f)
                    curveTo(16.481f, 9.554f, 16.5f, 9.651f, 16.5f, 9.75f)
                    curveTo(16.5f, 9.849f, 16.481f, 9.946f, 16.443f, 10.037f)
                    curveTo(16.406f, 10.128f, 16.35f, 10.211f, 16.281f, 10.281f)
                    // Steps 0.001 to the right so the path lands exactly on the start of this
                    // subpath before close.
                    horizontalLineTo(16.282f)
                    close()
                }
            }
            .build()
            return _icVerifiedUserFill!!
        }

/**
 * Null until the getter first runs, and it holds the built image after that.
 */
private var _icVerifiedUserFill: ImageVector? = null
