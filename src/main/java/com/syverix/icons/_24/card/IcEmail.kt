/*
 * Builds the 24 by 24 envelope for Card24.IcEmail and keeps it. The first read fills a
 * file-private field through ImageVector.Builder, and every later read returns that same instance.
 * Two stroked black paths make the picture: a closed rectangle for the body and an open V for the
 * flap.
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
 * An envelope. Built on the first read and cached.
 */
private var _icEmail: ImageVector? = null

public val Card24.IcEmail: ImageVector
    get() {
        // A stored vector is returned as is; the paths are built only while the field is still
        // null.
        if (_icEmail != null) return _icEmail!!
        _icEmail = ImageVector.Builder(
            name = "IcEmail",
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
                // Rectangle 18 wide and 14 tall, from (3, 5) to (21, 19). close() draws the left
                // edge back to the start, so the corner there gets a round join.
                moveTo(3.0f, 5.0f)
                lineTo(21.0f, 5.0f)
                lineTo(21.0f, 19.0f)
                lineTo(3.0f, 19.0f)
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
                // The flap starts 1 unit below the top edge, at y 6, which is within the 2-unit
                // stroke, so its ends merge with the rectangle's outline. It dips to (12, 13), the
                // horizontal centre.
                moveTo(3.0f, 6.0f)
                lineTo(12.0f, 13.0f)
                lineTo(21.0f, 6.0f)
            }
        }.build()
        // Returns the vector just stored, so this read and later ones share one instance.
        return _icEmail!!
    }
