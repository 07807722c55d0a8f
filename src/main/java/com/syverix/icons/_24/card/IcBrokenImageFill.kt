/*
 * Builds a 24×24 filled icon on first access and keeps it as an extension property on Card24,
 * using the same check, build, store and return steps as IcBook. A single black path with no
 * stroke holds three subpaths: an upper-left piece of a rounded frame, a cutout inside that piece,
 * and a separate lower-right piece of the frame. The two frame pieces follow matching jagged edges
 * with an unfilled gap between them. The cutout becomes a hole because of how its winding
 * direction meets the NonZero fill rule.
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

public val Card24.IcBrokenImageFill: ImageVector
    get() {
        // A non-null field means the vector was already built, so it is returned unchanged.
        if (_icBrokenImageFill != null) {
            return _icBrokenImageFill!!
        }
        _icBrokenImageFill = Builder(name = "IcBrokenImageFill", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Under NonZero, a point is painted unless the subpaths around it wind to a net zero,
            // and the cutout subpath below depends on this rule.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                // This is the upper-left piece. It has a top edge, corners of radius 1.5 (for
                // example 3.75 to 2.25) and a left edge, then runs along part of the bottom to x =
                // 9.75.
                moveTo(20.25f, 3.75f)
                horizontalLineTo(3.75f)
                curveTo(3.352f, 3.75f, 2.971f, 3.908f, 2.689f, 4.189f)
                curveTo(2.408f, 4.471f, 2.25f, 4.852f, 2.25f, 5.25f)
                verticalLineTo(18.75f)
                curveTo(2.25f, 19.148f, 2.408f, 19.529f, 2.689f, 19.811f)
                curveTo(2.971f, 20.092f, 3.352f, 20.25f, 3.75f, 20.25f)
                horizontalLineTo(9.75f)
                curveTo(9.907f, 20.25f, 10.061f, 20.201f, 10.189f, 20.108f)
                curveTo(10.316f, 20.016f, 10.412f, 19.886f, 10.462f, 19.737f)
                // The jagged break rises through (11.852, 15.567), (15.281, 14.197), (17.07,
                // 10.352) and (21.24, 8.962), and then the right edge climbs back to the top.
                lineTo(11.852f, 15.567f)
                lineTo(15.281f, 14.197f)
                curveTo(15.375f, 14.158f, 15.461f, 14.102f, 15.533f, 14.03f)
                curveTo(15.605f, 13.958f, 15.661f, 13.873f, 15.699f, 13.778f)
                lineTo(17.07f, 10.352f)
                lineTo(21.24f, 8.962f)
                curveTo(21.389f, 8.911f, 21.518f, 8.816f, 21.61f, 8.688f)
                curveTo(21.701f, 8.56f, 21.75f, 8.407f, 21.75f, 8.25f)
                verticalLineTo(5.25f)
                curveTo(21.75f, 4.852f, 21.592f, 4.471f, 21.311f, 4.189f)
                curveTo(21.029f, 3.908f, 20.648f, 3.75f, 20.25f, 3.75f)
                close()
                // This cutout is traced in the opposite direction to the upper-left piece, since
                // its signed area has the opposite sign. Under NonZero the two windings cancel, so
                // this region, which peaks near (8.625, 10.5) above the bottom-left corner, stays
                // unpainted.
                moveTo(10.969f, 14.303f)
                curveTo(10.868f, 14.344f, 10.776f, 14.406f, 10.701f, 14.485f)
                curveTo(10.627f, 14.565f, 10.57f, 14.659f, 10.536f, 14.763f)
                lineTo(9.209f, 18.75f)
                horizontalLineTo(3.75f)
                verticalLineTo(15.065f)
                lineTo(8.094f, 10.719f)
                curveTo(8.164f, 10.65f, 8.247f, 10.594f, 8.338f, 10.557f)
                curveTo(8.429f, 10.519f, 8.526f, 10.499f, 8.625f, 10.499f)
                curveTo(8.724f, 10.499f, 8.821f, 10.519f, 8.912f, 10.557f)
                curveTo(9.003f, 10.594f, 9.086f, 10.65f, 9.156f, 10.719f)
                lineTo(12.234f, 13.798f)
                lineTo(10.969f, 14.303f)
                close()
                // This is the lower-right piece. It starts at x = 21.75, y = 11.412, below where
                // the break ends at y = 8.962, and follows a shifted copy of the jagged edge, for
                // example (18.072, 11.877) against (17.07, 10.352), which leaves a gap between the
                // pieces.
                moveTo(21.75f, 11.412f)
                verticalLineTo(18.75f)
                curveTo(21.75f, 19.148f, 21.592f, 19.529f, 21.311f, 19.811f)
                curveTo(21.029f, 20.092f, 20.648f, 20.25f, 20.25f, 20.25f)
                horizontalLineTo(12.912f)
                curveTo(12.793f, 20.25f, 12.676f, 20.222f, 12.57f, 20.168f)
                curveTo(12.465f, 20.114f, 12.373f, 20.035f, 12.304f, 19.938f)
                curveTo(12.234f, 19.842f, 12.189f, 19.731f, 12.171f, 19.613f)
                curveTo(12.153f, 19.496f, 12.163f, 19.376f, 12.201f, 19.263f)
                lineTo(12.945f, 17.032f)
                curveTo(12.979f, 16.928f, 13.036f, 16.834f, 13.111f, 16.754f)
                curveTo(13.185f, 16.675f, 13.276f, 16.613f, 13.377f, 16.572f)
                lineTo(16.731f, 15.231f)
                lineTo(18.072f, 11.877f)
                curveTo(18.113f, 11.776f, 18.175f, 11.685f, 18.254f, 11.611f)
                curveTo(18.334f, 11.536f, 18.428f, 11.479f, 18.532f, 11.445f)
                lineTo(20.763f, 10.701f)
                curveTo(20.876f, 10.663f, 20.996f, 10.653f, 21.113f, 10.671f)
                curveTo(21.231f, 10.689f, 21.342f, 10.734f, 21.438f, 10.804f)
                curveTo(21.535f, 10.873f, 21.614f, 10.965f, 21.668f, 11.07f)
                curveTo(21.722f, 11.176f, 21.75f, 11.293f, 21.75f, 11.412f)
                close()
            }
        }
        .build()
        // The assignment above has just set the field, so the non-null assertion here holds.
        return _icBrokenImageFill!!
    }

// Built on first access and cached.
private var _icBrokenImageFill: ImageVector? = null
