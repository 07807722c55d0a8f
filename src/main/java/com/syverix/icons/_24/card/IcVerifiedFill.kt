/*
 * Builds a filled badge with a check mark as a 24 by 24 ImageVector on first read of this Card24
 * extension property, stores it in a file-private field and returns that same instance afterwards.
 * A single black-filled path holds two sub-paths: a scalloped rosette and a check mark traced as a
 * closed outline. The check mark runs opposite to the rosette, so NonZero filling leaves it as a
 * cut-out.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Card24

public val Card24.IcVerifiedFill: ImageVector
    get() {
        if (_icVerifiedFill != null) {
            return _icVerifiedFill!!
        }
        // There is one unit per dp at the 24dp default size; drawn at 36dp, each unit becomes
        // 1.5dp.
        _icVerifiedFill = Builder(name = "IcVerifiedFill", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This path is filled only: the stroke is null, so the cap, join and miter values are
            // inert.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                // The rosette starts on the right side and runs counterclockwise through the top
                // at 12, 1.5, the left at 1.5, 12 and the bottom at 12, 22.5. It has eight outer
                // points 10.5 from the center, such as 22.5, 12 and 19.425, 4.575 (7.425 off on
                // each axis).
                moveTo(21.174f, 9.639f)
                curveTo(20.821f, 9.27f, 20.455f, 8.889f, 20.317f, 8.555f)
                curveTo(20.19f, 8.248f, 20.183f, 7.74f, 20.175f, 7.248f)
                curveTo(20.161f, 6.333f, 20.146f, 5.296f, 19.425f, 4.575f)
                curveTo(18.704f, 3.854f, 17.667f, 3.839f, 16.752f, 3.825f)
                curveTo(16.26f, 3.818f, 15.752f, 3.81f, 15.445f, 3.682f)
                curveTo(15.112f, 3.545f, 14.73f, 3.179f, 14.361f, 2.826f)
                curveTo(13.714f, 2.204f, 12.979f, 1.5f, 12.0f, 1.5f)
                curveTo(11.021f, 1.5f, 10.287f, 2.204f, 9.639f, 2.826f)
                curveTo(9.27f, 3.179f, 8.889f, 3.545f, 8.555f, 3.682f)
                curveTo(8.25f, 3.81f, 7.74f, 3.818f, 7.248f, 3.825f)
                curveTo(6.333f, 3.839f, 5.296f, 3.854f, 4.575f, 4.575f)
                curveTo(3.854f, 5.296f, 3.844f, 6.333f, 3.825f, 7.248f)
                curveTo(3.818f, 7.74f, 3.81f, 8.248f, 3.682f, 8.555f)
                curveTo(3.545f, 8.888f, 3.179f, 9.27f, 2.826f, 9.639f)
                curveTo(2.204f, 10.286f, 1.5f, 11.021f, 1.5f, 12.0f)
                curveTo(1.5f, 12.979f, 2.204f, 13.713f, 2.826f, 14.361f)
                curveTo(3.179f, 14.73f, 3.545f, 15.111f, 3.682f, 15.445f)
                curveTo(3.81f, 15.752f, 3.818f, 16.26f, 3.825f, 16.752f)
                curveTo(3.839f, 17.667f, 3.854f, 18.704f, 4.575f, 19.425f)
                curveTo(5.296f, 20.146f, 6.333f, 20.161f, 7.248f, 20.175f)
                curveTo(7.74f, 20.183f, 8.248f, 20.19f, 8.555f, 20.317f)
                curveTo(8.888f, 20.455f, 9.27f, 20.821f, 9.639f, 21.174f)
                curveTo(10.286f, 21.796f, 11.021f, 22.5f, 12.0f, 22.5f)
                curveTo(12.979f, 22.5f, 13.713f, 21.796f, 14.361f, 21.174f)
                curveTo(14.73f, 20.821f, 15.111f, 20.455f, 15.445f, 20.317f)
                curveTo(15.752f, 20.19f, 16.26f, 20.183f, 16.752f, 20.175f)
                curveTo(17.667f, 20.161f, 18.704f, 20.146f, 19.425f, 19.425f)
                curveTo(20.146f, 18.704f, 20.161f, 17.667f, 20.175f, 16.752f)
                curveTo(20.183f, 16.26f, 20.19f, 15.752f, 20.317f, 15.445f)
                curveTo(20.455f, 15.112f, 20.821f, 14.73f, 21.174f, 14.361f)
                curveTo(21.796f, 13.714f, 22.5f, 12.979f, 22.5f, 12.0f)
                curveTo(22.5f, 11.021f, 21.796f, 10.287f, 21.174f, 9.639f)
                close()
                // The check mark is traced clockwise. Its lower edge runs down-left from 16.281,
                // 10.281 to the corner near 10.5, 15.751, then up-left to the end of the short
                // arm.
                moveTo(16.281f, 10.281f)
                lineTo(11.031f, 15.531f)
                curveTo(10.961f, 15.6f, 10.878f, 15.656f, 10.787f, 15.693f)
                curveTo(10.696f, 15.731f, 10.599f, 15.751f, 10.5f, 15.751f)
                curveTo(10.401f, 15.751f, 10.304f, 15.731f, 10.213f, 15.693f)
                curveTo(10.122f, 15.656f, 10.039f, 15.6f, 9.969f, 15.531f)
                lineTo(7.719f, 13.281f)
                // The short arm ends in a round cap of radius 0.75 about 8.25, 12.75, which makes
                // the mark 1.5 units thick.
                curveTo(7.579f, 13.14f, 7.5f, 12.949f, 7.5f, 12.75f)
                curveTo(7.5f, 12.551f, 7.579f, 12.36f, 7.719f, 12.219f)
                curveTo(7.86f, 12.079f, 8.051f, 12.0f, 8.25f, 12.0f)
                curveTo(8.449f, 12.0f, 8.64f, 12.079f, 8.781f, 12.219f)
                // This is the inner corner of the check. Both arms run at 45 degrees: for example,
                // 8.781, 12.219 to 10.5, 13.94 moves 1.719 right and 1.721 down.
                lineTo(10.5f, 13.94f)
                lineTo(15.219f, 9.219f)
                curveTo(15.289f, 9.15f, 15.372f, 9.094f, 15.463f, 9.057f)
                // The long arm ends in a round cap of radius 0.75 about 15.75, 9.75, and the path
                // then returns to its start at 16.281, 10.281.
                curveTo(15.554f, 9.019f, 15.651f, 9.0f, 15.75f, 9.0f)
                curveTo(15.849f, 9.0f, 15.946f, 9.019f, 16.037f, 9.057f)
                curveTo(16.128f, 9.094f, 16.211f, 9.15f, 16.281f, 9.219f)
                curveTo(16.35f, 9.289f, 16.406f, 9.372f, 16.443f, 9.463f)
                curveTo(16.481f, 9.554f, 16.5f, 9.651f, 16.5f, 9.75f)
                curveTo(16.5f, 9.849f, 16.481f, 9.946f, 16.443f, 10.037f)
                curveTo(16.406f, 10.128f, 16.35f, 10.211f, 16.281f, 10.281f)
                close()
            }
        }
                .build()
        // This return is reached only after the assignment above.
        return _icVerifiedFill!!
    }

/**
 * The field is private to this file and written only by the getter, so it holds either null or the
 * single built vector.
 */
private var _icVerifiedFill: ImageVector? = null
