/*
 * Defines a 16 dp outlined check-circle icon as a Compose ImageVector, extending Basic16. The
 * getter builds the vector once, keeps it in a private variable, and returns it on every later
 * read. It consists of two black 1.5-unit stroked paths with round caps and joins: a ring and a
 * check mark.
 */
package com.syverix.icons._16.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.Basic16

/**
 * A check mark in a circle. Built on the first read and cached.
 */
private var _icCheckCircle16: ImageVector? = null

public val Basic16.IcCheckCircle16: ImageVector
    get() {
        if (_icCheckCircle16 != null) return _icCheckCircle16!!
        _icCheckCircle16 = ImageVector.Builder(
            name = "IcCheckCircle16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The ring is a circle of radius 6 centred on (8, 8). It is drawn as two half arcs
                // from (2, 8) to (14, 8) and back, because a single arc whose start and end are
                // the same point draws nothing.
                moveTo(2.0f, 8.0f)
                arcToRelative(6.0f, 6.0f, 0f, true, true, 12.0f, 0f)
                arcToRelative(6.0f, 6.0f, 0f, true, true, -12.0f, 0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // The check mark has a short leg running down-right to (7.25, 10) and a longer leg
                // rising to (10.5, 6.25).
                moveTo(5.5f, 8.25f)
                lineTo(7.25f, 10.0f)
                lineTo(10.5f, 6.25f)
            }
        }.build()
        return _icCheckCircle16!!
    }
