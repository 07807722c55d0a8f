package com.aldenex.compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * A rectangle whose top corners are rounded outwards and whose bottom corners are cut inwards by
 * quarter circles, so a label drawn with it flows into the surface below it. Start and end follow
 * the layout direction.
 */
class RoundedTopConcaveBottomShape(
    private val topStart: Dp,
    private val topEnd: Dp,
    private val bottomStart: Dp,
    private val bottomEnd: Dp,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val ltr = layoutDirection == LayoutDirection.Ltr
        val (tl, tr) = with(density) { topStart.toPx() to topEnd.toPx() }.let { if (ltr) it else it.second to it.first }
        val (bl, br) = with(density) { bottomStart.toPx() to bottomEnd.toPx() }.let { if (ltr) it else it.second to it.first }
        val w = size.width
        val h = size.height
        val path = Path().apply {
            moveTo(0f, tl)
            arcTo(Rect(0f, 0f, 2 * tl, 2 * tl), 180f, 90f, false)
            lineTo(w - tr, 0f)
            arcTo(Rect(w - 2 * tr, 0f, w, 2 * tr), 270f, 90f, false)
            lineTo(w, h - br)
            // Concave: the arc is centred outside the shape, at the bottom-right corner.
            arcTo(Rect(w, h - 2 * br, w + 2 * br, h), 180f, -90f, false)
            lineTo(-bl, h)
            arcTo(Rect(-2 * bl, h - 2 * bl, 0f, h), 90f, -90f, false)
            close()
        }
        return Outline.Generic(path)
    }
}
