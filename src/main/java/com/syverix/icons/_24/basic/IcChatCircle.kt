/*
 * Builds a round chat-bubble outline on the first read of a Basic24 extension property, caches it
 * in a file-private field and returns that instance afterwards. One closed black stroke, 2 units
 * wide, with a transparent fill forms both the circle and its tail.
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

public val Basic24.IcChatCircle: ImageVector
    get() {
        // On a cache hit the builder is skipped.
        if (_icChatCircle != null) {
            return _icChatCircle!!
        }
        _icChatCircle = Builder(name = "IcChatCircle", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The start point and the point (4.212, 16.51) both lie 9 units from (12, 12). The
                // cubics between them trace that circle the long way round, leaving a gap of about
                // 60 degrees at the lower left for the tail.
                moveTo(7.494f, 19.792f)
                curveTo(9.384f, 20.886f, 11.608f, 21.255f, 13.751f, 20.83f)
                curveTo(15.893f, 20.406f, 17.808f, 19.217f, 19.139f, 17.485f)
                curveTo(20.47f, 15.752f, 21.125f, 13.595f, 20.983f, 11.416f)
                curveTo(20.84f, 9.236f, 19.91f, 7.183f, 18.366f, 5.638f)
                curveTo(16.821f, 4.094f, 14.768f, 3.163f, 12.588f, 3.021f)
                curveTo(10.408f, 2.879f, 8.251f, 3.534f, 6.519f, 4.865f)
                curveTo(4.787f, 6.195f, 3.598f, 8.111f, 3.173f, 10.253f)
                curveTo(2.749f, 12.396f, 3.118f, 14.62f, 4.212f, 16.51f)
                // The tail runs out toward the bottom-left corner, where four short cubics round
                // its tip. A straight line then leads back to the start point.
                lineTo(3.039f, 20.012f)
                curveTo(2.995f, 20.144f, 2.989f, 20.286f, 3.021f, 20.421f)
                curveTo(3.053f, 20.557f, 3.122f, 20.681f, 3.221f, 20.779f)
                curveTo(3.319f, 20.878f, 3.443f, 20.947f, 3.579f, 20.979f)
                curveTo(3.714f, 21.011f, 3.856f, 21.005f, 3.988f, 20.961f)
                lineTo(7.494f, 19.792f)
                // The path already ends at its start, so close() only makes the joint between the
                // tail and the circle take the round join.
                close()
            }
        }
        .build()
        return _icChatCircle!!
    }

/**
 * This field holds the cached bubble and is null until the first read.
 */
private var _icChatCircle: ImageVector? = null
