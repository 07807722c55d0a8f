/*
 * Builds a 24 by 24 icon of two speech bubbles the first time ArrowsAndActions24.IcChats is read
 * and keeps it in the private file-level variable for later reads. Two stroked paths at width 2
 * with round caps and joins draw the front bubble as a closed outline and the back bubble as an
 * open one; nothing is filled.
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
 * Two overlapping speech bubbles. Built on the first read and cached.
 */
private var _icChats: ImageVector? = null

public val ArrowsAndActions24.IcChats: ImageVector
    get() {
        if (_icChats != null) return _icChats!!
        _icChats = ImageVector.Builder(
            name = "IcChats",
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
                // Front bubble: a box from (3,4) to (15,13) whose bottom edge drops a tail to
                // (4,16) between x 4 and 8; close() runs from (3,13) back up to the start.
                moveTo(3.0f, 4.0f)
                lineTo(15.0f, 4.0f)
                lineTo(15.0f, 13.0f)
                lineTo(8.0f, 13.0f)
                lineTo(4.0f, 16.0f)
                lineTo(4.0f, 13.0f)
                lineTo(3.0f, 13.0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The back bubble is left open: it runs from (18,8) right and down to a tail at
                // (20,20), left along y 17, and ends with a one-unit stub up to (9,16). A close()
                // here would draw a line from (9,16) back to (18,8) across the front bubble.
                moveTo(18.0f, 8.0f)
                lineTo(21.0f, 8.0f)
                lineTo(21.0f, 17.0f)
                lineTo(20.0f, 17.0f)
                lineTo(20.0f, 20.0f)
                lineTo(16.0f, 17.0f)
                lineTo(9.0f, 17.0f)
                lineTo(9.0f, 16.0f)
            }
        }.build()
        return _icChats!!
    }
