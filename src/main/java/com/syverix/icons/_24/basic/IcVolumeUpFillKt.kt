/*
 * Builds a 24 by 24 filled black vector from one path of three closed subpaths: an outer arc, a
 * speaker body and an inner half-lens. The image is cached on first read in a private variable and
 * returned as the same instance afterwards. The three subpaths do not overlap, so the NonZero fill
 * rule changes nothing here.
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

public val Basic24.IcVolumeUpFill: ImageVector
        get() {
            if (_icVolumeUpFill != null) {
                return _icVolumeUpFill!!
            }
            _icVolumeUpFill = Builder(name = "IcVolumeUpFill", defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                    24.0f, autoMirror = true).apply {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // For the outer arc, the outer edge reaches x 21 but the inner edge only
                    // reaches x 19. That makes the arc 2 units thick at y 11.975 and 2.05 units
                    // thick at its ends (20.725 − 18.675).
                    moveTo(14.0f, 20.725f)
                    lineTo(14.0f, 18.675f)
                    quadTo(16.25f, 18.025f, 17.625f, 16.175f)
                    quadTo(19.0f, 14.325f, 19.0f, 11.975f)
                    quadTo(19.0f, 9.625f, 17.625f, 7.775f)
                    quadTo(16.25f, 5.925f, 14.0f, 5.275f)
                    lineTo(14.0f, 3.225f)
                    quadTo(17.1f, 3.925f, 19.05f, 6.3625f)
                    quadTo(21.0f, 8.8f, 21.0f, 11.975f)
                    quadTo(21.0f, 15.15f, 19.05f, 17.5875f)
                    quadTo(17.1f, 20.025f, 14.0f, 20.725f)
                    close()
                    // The speaker is a 4 by 6 rectangle from x 3 to 7, joined to a trapezoid whose
                    // right edge at x 12 spans y 4 to 20.
                    moveTo(3.0f, 15.0f)
                    lineTo(3.0f, 9.0f)
                    lineTo(7.0f, 9.0f)
                    lineTo(12.0f, 4.0f)
                    lineTo(12.0f, 20.0f)
                    lineTo(7.0f, 15.0f)
                    lineTo(3.0f, 15.0f)
                    close()
                    // The inner half-lens runs from (14, 7.95) to (14, 16) and reaches x 16.5 at y
                    // 12.
                    moveTo(14.0f, 16.0f)
                    lineTo(14.0f, 7.95f)
                    quadTo(15.175f, 8.5f, 15.8375f, 9.6f)
                    quadTo(16.5f, 10.7f, 16.5f, 12.0f)
                    quadTo(16.5f, 13.275f, 15.8375f, 14.3625f)
                    quadTo(15.175f, 15.45f, 14.0f, 16.0f)
                    close()
                }
            }
            .build()
            return _icVolumeUpFill!!
        }

/**
 * Null until the getter first runs.
 */
private var _icVolumeUpFill: ImageVector? = null
