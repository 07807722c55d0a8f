/*
 * Defines a 24×24 outline icon as an extension property on Card24. The getter returns the stored
 * ImageVector if there is one. Otherwise it assembles five stroked paths with the Compose vector
 * Builder, stores the result in the private file-level field and returns it. The paths draw two
 * facing pages that meet along x = 12, plus three short lines on the right page. Every path uses a
 * 2-unit stroke with round caps and joins and a transparent fill, so only outlines show.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Card24

public val Card24.IcBook: ImageVector
    get() {
        // Once the field is set, every later read returns that same vector without rebuilding it.
        if (_icBook != null) {
            return _icBook!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size.
        _icBook = Builder(name = "IcBook", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                // The right page is left open on its spine side, because the next path's vertical
                // line at x = 12 already draws that edge for both pages.
                moveTo(12.0f, 8.25f)
                curveTo(12.0f, 7.454f, 12.316f, 6.691f, 12.879f, 6.129f)
                curveTo(13.441f, 5.566f, 14.204f, 5.25f, 15.0f, 5.25f)
                horizontalLineTo(21.75f)
                verticalLineTo(18.75f)
                horizontalLineTo(15.0f)
                curveTo(14.204f, 18.75f, 13.441f, 19.066f, 12.879f, 19.629f)
                curveTo(12.316f, 20.191f, 12.0f, 20.954f, 12.0f, 21.75f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                // The left page mirrors the right page about x = 12. For example, control point
                // 11.121 here matches 12.879 there (12 ∓ 0.879), and close() joins the outline
                // back to its start.
                moveTo(2.25f, 18.75f)
                horizontalLineTo(9.0f)
                curveTo(9.796f, 18.75f, 10.559f, 19.066f, 11.121f, 19.629f)
                curveTo(11.684f, 20.191f, 12.0f, 20.954f, 12.0f, 21.75f)
                verticalLineTo(8.25f)
                curveTo(12.0f, 7.454f, 11.684f, 6.691f, 11.121f, 6.129f)
                curveTo(10.559f, 5.566f, 9.796f, 5.25f, 9.0f, 5.25f)
                horizontalLineTo(2.25f)
                verticalLineTo(18.75f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                // These are the first of three rule lines, each 3.75 units long (15 to 18.75) and
                // 3 units apart, at y = 9, 12 and 15.
                moveTo(15.0f, 9.0f)
                horizontalLineTo(18.75f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                moveTo(15.0f, 12.0f)
                horizontalLineTo(18.75f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f) {
                moveTo(15.0f, 15.0f)
                horizontalLineTo(18.75f)
            }
        }
        .build()
        return _icBook!!
    }

// Built on first access and cached.
private var _icBook: ImageVector? = null
