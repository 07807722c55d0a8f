/*
 * Builds a 24 by 24 dp filled icon on the first read of Card24.IcWallet and stores it in a private
 * file-level variable, so later reads return the same ImageVector without building it again. The
 * single black path holds three closed contours: the wallet outline, a rectangular cut-out and a
 * round dot. The NonZero fill rule, together with the direction each contour is traced in, decides
 * which areas end up solid.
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
 * Stays null until the getter first runs, and is never reset after that.
 */
private var _icWallet: ImageVector? = null

public val Card24.IcWallet: ImageVector
    get() {
        // Every read after the first returns the stored instance and skips the builder.
        if (_icWallet != null) return _icWallet!!

        // The viewport matches the default size, so one path unit is 1 dp at the default size; for
        // example, the outline's right edge at x = 22 sits 2 dp from the icon's right border.
        _icWallet = ImageVector.Builder(
            name = "IcWallet",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Solid black fill with no stroke, so the stroke settings below have no visible
            // effect.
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
                // Outer contour, traced clockwise on screen: a tab across the top whose ends are
                // half-rounds of radius 1, then the body from y = 6 to y = 20 with rounded
                // corners. Each control point sits about 0.5523 times the radius from its end
                // point, the usual cubic approximation of a quarter circle, so 18 + 0.5523 gives
                // 18.5523.
                moveTo(18f, 3f)
                curveTo(18.5523f, 3f, 19f, 3.44772f, 19f, 4f)
                curveTo(19f, 4.55228f, 18.5523f, 5f, 18f, 5f)
                horizontalLineTo(5.25f)
                curveTo(5.11739f, 5f, 4.99025f, 5.05272f, 4.89648f, 5.14648f)
                curveTo(4.80272f, 5.24025f, 4.75f, 5.36739f, 4.75f, 5.5f)
                curveTo(4.75f, 5.63261f, 4.80272f, 5.75975f, 4.89648f, 5.85352f)
                curveTo(4.99025f, 5.94728f, 5.11739f, 6f, 5.25f, 6f)
                horizontalLineTo(20.25f)
                curveTo(20.6562f, 6f, 21.0479f, 6.1412f, 21.3594f, 6.39648f)
                lineTo(21.4873f, 6.5127f)
                lineTo(21.6035f, 6.64062f)
                curveTo(21.8588f, 6.95207f, 22f, 7.34377f, 22f, 7.75f)
                verticalLineTo(18.25f)
                curveTo(22f, 18.7141f, 21.8155f, 19.1591f, 21.4873f, 19.4873f)
                curveTo(21.1591f, 19.8155f, 20.7141f, 20f, 20.25f, 20f)
                horizontalLineTo(5.25f)
                curveTo(4.58696f, 20f, 3.95126f, 19.7364f, 3.48242f, 19.2676f)
                curveTo(3.01358f, 18.7987f, 2.75f, 18.163f, 2.75f, 17.5f)
                verticalLineTo(5.5f)
                curveTo(2.75f, 4.83696f, 3.01358f, 4.20126f, 3.48242f, 3.73242f)
                curveTo(3.95126f, 3.26358f, 4.58696f, 3f, 5.25f, 3f)
                horizontalLineTo(18f)
                close()
                // Inner rectangle from x 4.75 to 20 and y 8 to 18, traced counter-clockwise. Under
                // NonZero its winding cancels the outer contour's, so it stays empty and the
                // outline reads as a band about 2 units wide.
                moveTo(4.75f, 17.5f)
                curveTo(4.75f, 17.6326f, 4.80272f, 17.7597f, 4.89648f, 17.8535f)
                curveTo(4.99025f, 17.9473f, 5.11739f, 18f, 5.25f, 18f)
                horizontalLineTo(20f)
                verticalLineTo(8f)
                horizontalLineTo(5.25f)
                curveTo(5.0807f, 8f, 4.91343f, 7.98162f, 4.75f, 7.94824f)
                verticalLineTo(17.5f)
                close()
                // Dot of radius 1.125 centred at (16.875, 13.125), traced in the same direction as
                // the outer contour. The winding inside it is nonzero again, so it is filled
                // within the hole. Its control offset is 1.125 × 0.5523 ≈ 0.6213, hence 17.4963.
                moveTo(16.875f, 12f)
                curveTo(17.4963f, 12f, 18f, 12.5037f, 18f, 13.125f)
                curveTo(18f, 13.7463f, 17.4963f, 14.25f, 16.875f, 14.25f)
                curveTo(16.2537f, 14.25f, 15.75f, 13.7463f, 15.75f, 13.125f)
                curveTo(15.75f, 12.5037f, 16.2537f, 12f, 16.875f, 12f)
                close()
            }
        }.build()

        return _icWallet!!
    }
