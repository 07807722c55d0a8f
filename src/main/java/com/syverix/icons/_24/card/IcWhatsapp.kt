/*
 * Builds a two-path 24 dp icon on the first read of Card24.IcWhatsapp and keeps it in a private
 * file-level variable for later reads. The first path is a solid black handset shape. The second
 * draws a ring with a short tail at the lower left as a round-capped stroke 2 units wide, with a
 * fully transparent fill so only its line shows.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

/**
 * Stays null until the getter first builds the icon.
 */
private var _icWhatsapp: ImageVector? = null

public val Card24.IcWhatsapp: ImageVector
    get() {
        // Every read after the first returns this stored instance instead of building both paths
        // again.
        if (_icWhatsapp != null) return _icWhatsapp!!

        _icWhatsapp = ImageVector.Builder(
            name = "IcWhatsapp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Handset: a rounded end at the top left, straight notch edges down to (10.095,
                // 11.482), an inner curve, more straight edges out to (17.25, 14.25), a rounded
                // end at the bottom right, and a closing arc.
                moveTo(6.75f, 9.75f)
                curveTo(6.75f, 8.954f, 7.066f, 8.191f, 7.629f, 7.629f)
                curveTo(8.191f, 7.066f, 8.954f, 6.75f, 9.75f, 6.75f)
                lineTo(11.25f, 9.75f)
                lineTo(10.095f, 11.482f)
                curveTo(10.553f, 12.576f, 11.424f, 13.447f, 12.518f, 13.905f)
                lineTo(14.25f, 12.75f)
                lineTo(17.25f, 14.25f)
                curveTo(17.25f, 15.046f, 16.934f, 15.809f, 16.371f, 16.371f)
                curveTo(15.809f, 16.934f, 15.046f, 17.25f, 14.25f, 17.25f)
                // Closing arc of radius 7.5 about (14.25, 9.75), split into two 45° pieces.
                // (14.25, 17.25), (8.947, 15.053) and (6.75, 9.75) each lie 7.5 units from that
                // centre.
                curveTo(12.261f, 17.25f, 10.353f, 16.46f, 8.947f, 15.053f)
                curveTo(7.54f, 13.647f, 6.75f, 11.739f, 6.75f, 9.75f)
                close()
            }
            // Color(0x00000000) has zero alpha, so this path shows only its stroke; round caps and
            // joins soften the tail's corners.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Ring of radius 9 about (12, 12). For example, (7.494, 19.792) is 4.506 left and
                // 7.792 down, and √(4.506² + 7.792²) ≈ 9. With the 2-unit stroke centred on the
                // path, the ink reaches radius 10, spanning 2 to 22, inside the 24-unit viewport.
                moveTo(7.494f, 19.792f)
                curveTo(9.384f, 20.886f, 11.608f, 21.255f, 13.751f, 20.831f)
                curveTo(15.893f, 20.406f, 17.808f, 19.217f, 19.139f, 17.485f)
                curveTo(20.47f, 15.753f, 21.125f, 13.596f, 20.983f, 11.416f)
                curveTo(20.84f, 9.236f, 19.91f, 7.183f, 18.366f, 5.638f)
                curveTo(16.821f, 4.094f, 14.768f, 3.164f, 12.588f, 3.021f)
                curveTo(10.408f, 2.879f, 8.251f, 3.534f, 6.519f, 4.865f)
                curveTo(4.787f, 6.196f, 3.598f, 8.111f, 3.173f, 10.253f)
                curveTo(2.749f, 12.396f, 3.118f, 14.62f, 4.212f, 16.51f)
                // The gap in the ring is bridged by a tail: a straight edge out to about (3.04,
                // 20.01), a rounded tip near (3.2, 20.8), and a straight edge back to the ring's
                // start point, where close() joins it.
                lineTo(3.039f, 20.012f)
                curveTo(2.995f, 20.144f, 2.989f, 20.286f, 3.021f, 20.421f)
                curveTo(3.053f, 20.557f, 3.122f, 20.681f, 3.221f, 20.78f)
                curveTo(3.319f, 20.878f, 3.443f, 20.947f, 3.579f, 20.979f)
                curveTo(3.714f, 21.011f, 3.856f, 21.005f, 3.988f, 20.961f)
                lineTo(7.494f, 19.792f)
                close()
            }
        }.build()

        return _icWhatsapp!!
    }
