/*
 * Builds a 24 by 24 slider icon the first time ArrowsAndActions24.IcSetting is read and caches it
 * in the private file-level variable. Three stroked paths draw the tracks, and one filled path
 * then draws the knobs. Because the knobs come after the tracks, they paint over the lines.
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24

/**
 * Three slider lines with knobs. Built on the first read and cached.
 */
private var _icSetting: ImageVector? = null

public val ArrowsAndActions24.IcSetting: ImageVector
    get() {
        if (_icSetting != null) return _icSetting!!
        _icSetting = ImageVector.Builder(
            name = "IcSetting",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Tracks run from x 4 to 20 at y 6, 12 and 18, the same rows the knobs use.
                moveTo(4.0f, 6.0f)
                lineTo(20.0f, 6.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(4.0f, 12.0f)
                lineTo(20.0f, 12.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(4.0f, 18.0f)
                lineTo(20.0f, 18.0f)
            }
            // The knobs are filled circles 4.5 across, wider than the width 2 tracks, so each
            // covers its track fully where it sits.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.NonZero,
            ) {
                // Each moveTo gives a knob's left edge, so each centre is 2.25 further right: x 9
                // on the top track, 15 on the middle and 8 on the bottom.
                moveTo(6.75f, 6.0f)
                arcToRelative(2.25f, 2.25f, 0f, true, true, 4.5f, 0f)
                arcToRelative(2.25f, 2.25f, 0f, true, true, -4.5f, 0f)
                close()
                moveTo(12.75f, 12.0f)
                arcToRelative(2.25f, 2.25f, 0f, true, true, 4.5f, 0f)
                arcToRelative(2.25f, 2.25f, 0f, true, true, -4.5f, 0f)
                close()
                moveTo(5.75f, 18.0f)
                arcToRelative(2.25f, 2.25f, 0f, true, true, 4.5f, 0f)
                arcToRelative(2.25f, 2.25f, 0f, true, true, -4.5f, 0f)
                close()
            }
        }.build()
        return _icSetting!!
    }
