/*
 * Builds a 24 by 24 outline vector from two black stroked paths and caches it. The first read
 * stores the image in a private variable, and later reads return that same instance. The first
 * path is a closed outline with a flat top whose curved sides meet at (12, 21.75). The second is
 * an open check through three points.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24

public val Basic24.IcVerifiedUser: ImageVector
        get() {
            if (_icVerifiedUser != null) {
                return _icVerifiedUser!!
            }
            _icVerifiedUser = Builder(name = "IcVerifiedUser", defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                    24.0f).apply {
                // A fill colour with zero alpha paints nothing, so only the 2-unit stroke shows.
                // The stroke straddles the path, so the left side at x 3.75 paints out to x 2.75.
                // With round joins the miter limit of 4 has no effect.
                path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin =
                        StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(20.25f, 10.5f)
                    verticalLineTo(5.25f)
                    curveTo(20.25f, 5.051f, 20.171f, 4.86f, 20.03f, 4.72f)
                    curveTo(19.89f, 4.579f, 19.699f, 4.5f, 19.5f, 4.5f)
                    horizontalLineTo(4.5f)
                    curveTo(4.301f, 4.5f, 4.11f, 4.579f, 3.97f, 4.72f)
                    curveTo(3.829f, 4.86f, 3.75f, 5.051f, 3.75f, 5.25f)
                    verticalLineTo(10.5f)
                    // The second control point equals the end point, so each side curves into (12,
                    // 21.75).
                    curveTo(3.75f, 19.5f, 12.0f, 21.75f, 12.0f, 21.75f)
                    curveTo(12.0f, 21.75f, 20.25f, 19.5f, 20.25f, 10.5f)
                    close()
                }
                // This path is left open, so round caps finish the check at (8.25, 12.75) and
                // (15.75, 9.75).
                path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin =
                        StrokeJoin.Round, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(8.25f, 12.75f)
                    lineTo(10.5f, 15.0f)
                    lineTo(15.75f, 9.75f)
                }
            }
            .build()
            return _icVerifiedUser!!
        }

/**
 * Null until the getter first runs.
 */
private var _icVerifiedUser: ImageVector? = null
