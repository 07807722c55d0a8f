/*
 * Builds the 24 by 24 vector for Card24.IcCubeFocusFill once, then serves the stored copy. The
 * getter checks a file-private nullable field and runs ImageVector.Builder only while that field
 * is empty. It stores the result and returns it, so every later read gets the same instance. The
 * picture is a black-filled hexagon in the centre, framed by four stroked L-shaped corner marks,
 * each drawn as its own path.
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
 * A filled cube inside focus corners. Built on the first read and cached.
 */
private var _icCubeFocusFill: ImageVector? = null

public val Card24.IcCubeFocusFill: ImageVector
    get() {
        // Once the field holds a vector, the whole builder below is skipped.
        if (_icCubeFocusFill != null) return _icCubeFocusFill!!
        // The viewport matches the dp size, so one path unit draws as one dp at the default size;
        // shown at 48 dp, every coordinate doubles.
        _icCubeFocusFill = ImageVector.Builder(
            name = "IcCubeFocusFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.NonZero,
            ) {
                // Hexagon with its top vertex at (12, 6.5), right side at x = 17 from y 9 to 15,
                // bottom vertex at (12, 17.5) and left side at x = 7. close() adds the edge back
                // to the top. It is 10 wide and 11 tall, centred on (12, 12).
                moveTo(12.0f, 6.5f)
                lineTo(17.0f, 9.0f)
                lineTo(17.0f, 15.0f)
                lineTo(12.0f, 17.5f)
                lineTo(7.0f, 15.0f)
                lineTo(7.0f, 9.0f)
                close()
            }
            // Each corner mark uses this stroke setup: 2 units wide with round caps and joins.
            // Fill is null, so only the line is painted.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Top-left mark runs up the left edge from y 7 to 3, then right to x 7. Each arm
                // is 4 units, and a round cap adds half the stroke width, 1 unit, past each end.
                moveTo(3.0f, 7.0f)
                lineTo(3.0f, 3.0f)
                lineTo(7.0f, 3.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Top-right mark, the mirror of the top-left one about x = 12.
                moveTo(17.0f, 3.0f)
                lineTo(21.0f, 3.0f)
                lineTo(21.0f, 7.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Bottom-right mark, the top-left one turned a half turn about (12, 12).
                moveTo(21.0f, 17.0f)
                lineTo(21.0f, 21.0f)
                lineTo(17.0f, 21.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero,
            ) {
                // Bottom-left mark. The four marks lie on the square from 3 to 21, so their outer
                // stroke edges reach 2 and 22, inside the 24-unit viewport.
                moveTo(7.0f, 21.0f)
                lineTo(3.0f, 21.0f)
                lineTo(3.0f, 17.0f)
            }
        }.build()
        // The field was assigned just above, and nothing in this file sets it back to null.
        return _icCubeFocusFill!!
    }
