/*
 * Builds a 24 by 24 filled black vector from one path of four closed subpaths, caches it on first
 * read and returns that instance afterwards. The first subpath joins a diagonal band along y = x,
 * from (2.8, 2.8) to (21.2, 21.2), with the shapes that lie below it. The other three subpaths are
 * the pieces above the band. Each of those pieces stops at the line y = x - 2.8, which leaves a
 * clear strip between it and the band.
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

public val Basic24.IcVolumeOffFill: ImageVector
        get() {
            if (_icVolumeOffFill != null) {
                return _icVolumeOffFill!!
            }
            // autoMirror stays at its default of false, so this image is not flipped in
            // right-to-left layouts.
            _icVolumeOffFill = Builder(name = "IcVolumeOffFill", defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                    24.0f).apply {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // The points (19.8, 22.6), (16.775, 19.575), (12, 14.8), (6.2, 9) and (1.4,
                    // 4.2) all lie on y = x + 2.8, the lower edge of the band. The upper edge is y
                    // = x, so the band is 2.8 / √2 ≈ 1.98 units thick.
                    moveTo(19.8f, 22.6f)
                    lineTo(16.775f, 19.575f)
                    // These two curves are the short stretch of the outer wave that lies below the
                    // band.
                    quadTo(16.15f, 19.975f, 15.45f, 20.2625f)
                    quadTo(14.75f, 20.55f, 14.0f, 20.725f)
                    lineTo(14.0f, 18.675f)
                    quadTo(14.35f, 18.55f, 14.6875f, 18.425f)
                    quadTo(15.025f, 18.3f, 15.325f, 18.125f)
                    lineTo(12.0f, 14.8f)
                    lineTo(12.0f, 20.0f)
                    lineTo(7.0f, 15.0f)
                    lineTo(3.0f, 15.0f)
                    lineTo(3.0f, 9.0f)
                    lineTo(6.2f, 9.0f)
                    lineTo(1.4f, 4.2f)
                    // The step from (1.4, 4.2) to (2.8, 2.8) forms the blunt left end of the band,
                    // and the next line is its upper edge.
                    lineTo(2.8f, 2.8f)
                    lineTo(21.2f, 21.2f)
                    lineTo(19.8f, 22.6f)
                    close()
                    // The rest of the outer wave, cut off at (19.6, 16.8) and (18.15, 15.35), both
                    // on y = x - 2.8.
                    moveTo(19.6f, 16.8f)
                    lineTo(18.15f, 15.35f)
                    quadTo(18.575f, 14.575f, 18.7875f, 13.725f)
                    quadTo(19.0f, 12.875f, 19.0f, 11.975f)
                    quadTo(19.0f, 9.625f, 17.625f, 7.775f)
                    quadTo(16.25f, 5.925f, 14.0f, 5.275f)
                    lineTo(14.0f, 3.225f)
                    quadTo(17.1f, 3.925f, 19.05f, 6.3625f)
                    quadTo(21.0f, 8.8f, 21.0f, 11.975f)
                    quadTo(21.0f, 13.3f, 20.6375f, 14.525f)
                    quadTo(20.275f, 15.75f, 19.6f, 16.8f)
                    close()
                    // The inner wave above the band, cut back to the points (14, 11.2) and (16.25,
                    // 13.45).
                    moveTo(16.25f, 13.45f)
                    lineTo(14.0f, 11.2f)
                    lineTo(14.0f, 7.95f)
                    quadTo(15.175f, 8.5f, 15.8375f, 9.6f)
                    quadTo(16.5f, 10.7f, 16.5f, 12.0f)
                    quadTo(16.5f, 12.375f, 16.4375f, 12.7375f)
                    quadTo(16.375f, 13.1f, 16.25f, 13.45f)
                    close()
                    // The triangle of speaker left above the band, with its cut edge running from
                    // (9.4, 6.6) to (12, 9.2).
                    moveTo(12.0f, 9.2f)
                    lineTo(9.4f, 6.6f)
                    lineTo(12.0f, 4.0f)
                    lineTo(12.0f, 9.2f)
                    close()
                }
            }
            .build()
            return _icVolumeOffFill!!
        }

/**
 * Null until the getter first runs.
 */
private var _icVolumeOffFill: ImageVector? = null
