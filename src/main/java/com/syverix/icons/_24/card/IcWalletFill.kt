/*
 * Builds the solid variant of the wallet icon on the first read of Card24.IcWalletFill and keeps
 * the ImageVector in a private file-level variable that later reads return directly. One black
 * path with two contours is used: the wallet body, filled solid, and a dot. The NonZero rule turns
 * the dot into a hole because it is traced in the opposite direction to the body.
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
 * Null until the first read of IcWalletFill; after that it holds the built instance.
 */
private var _icWalletFill: ImageVector? = null

public val Card24.IcWalletFill: ImageVector
    get() {
        // Every read after the first returns the stored icon and skips the builder.
        if (_icWalletFill != null) return _icWalletFill!!

        // Uses the same 24-unit viewport as the outline variant, so both icons share a coordinate
        // space; the dot centres share x = 16.875, while this one sits at y = 12.375 rather than
        // 13.125.
        _icWalletFill = ImageVector.Builder(
            name = "IcWalletFill",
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
                // Body contour, starting at the top right of the main body. The fold at y 4.5 to 6
                // and the top strip at y 3 to 4.5 end in half-rounds of radius 0.75. The left
                // corners have radius 2.25 (5.25 − 2.25 = 3 for the left edge), and the right
                // corners have radius 1.5 (20.25 + 1.5 = 21.75).
                moveTo(20.25f, 6f)
                horizontalLineTo(5.25f)
                curveTo(5.051f, 6f, 4.86f, 5.921f, 4.72f, 5.78f)
                curveTo(4.579f, 5.64f, 4.5f, 5.449f, 4.5f, 5.25f)
                curveTo(4.5f, 5.051f, 4.579f, 4.86f, 4.72f, 4.72f)
                curveTo(4.86f, 4.579f, 5.051f, 4.5f, 5.25f, 4.5f)
                horizontalLineTo(18f)
                curveTo(18.199f, 4.5f, 18.39f, 4.421f, 18.53f, 4.28f)
                curveTo(18.671f, 4.14f, 18.75f, 3.949f, 18.75f, 3.75f)
                curveTo(18.75f, 3.551f, 18.671f, 3.36f, 18.53f, 3.22f)
                curveTo(18.39f, 3.079f, 18.199f, 3f, 18f, 3f)
                horizontalLineTo(5.25f)
                curveTo(4.653f, 3f, 4.081f, 3.237f, 3.659f, 3.659f)
                curveTo(3.237f, 4.081f, 3f, 4.653f, 3f, 5.25f)
                verticalLineTo(17.25f)
                curveTo(3f, 17.847f, 3.237f, 18.419f, 3.659f, 18.841f)
                curveTo(4.081f, 19.263f, 4.653f, 19.5f, 5.25f, 19.5f)
                horizontalLineTo(20.25f)
                curveTo(20.648f, 19.5f, 21.029f, 19.342f, 21.311f, 19.061f)
                curveTo(21.592f, 18.779f, 21.75f, 18.398f, 21.75f, 18f)
                verticalLineTo(7.5f)
                curveTo(21.75f, 7.102f, 21.592f, 6.721f, 21.311f, 6.439f)
                curveTo(21.029f, 6.158f, 20.648f, 6f, 20.25f, 6f)
                close()
                // Dot of radius 1.125 centred at (16.875, 12.375), traced opposite to the body. By
                // the shoelace sign, the body's winding is negative and the dot's is positive, so
                // under NonZero they cancel and the dot shows as a hole through the fill.
                moveTo(16.875f, 13.5f)
                curveTo(16.653f, 13.5f, 16.435f, 13.434f, 16.25f, 13.31f)
                curveTo(16.065f, 13.187f, 15.921f, 13.011f, 15.836f, 12.806f)
                curveTo(15.75f, 12.6f, 15.728f, 12.374f, 15.772f, 12.156f)
                curveTo(15.815f, 11.937f, 15.922f, 11.737f, 16.08f, 11.58f)
                curveTo(16.237f, 11.422f, 16.437f, 11.315f, 16.656f, 11.272f)
                curveTo(16.874f, 11.228f, 17.1f, 11.25f, 17.306f, 11.336f)
                curveTo(17.511f, 11.421f, 17.687f, 11.565f, 17.81f, 11.75f)
                curveTo(17.934f, 11.935f, 18f, 12.153f, 18f, 12.375f)
                curveTo(18f, 12.673f, 17.882f, 12.96f, 17.67f, 13.17f)
                curveTo(17.459f, 13.382f, 17.173f, 13.5f, 16.875f, 13.5f)
                close()
            }
        }.build()

        return _icWalletFill!!
    }
