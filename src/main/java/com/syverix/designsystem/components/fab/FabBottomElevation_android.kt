/*
 * Gives a FAB bar shape a soft shadow drawn behind it. fabBottomElevation returns the modifier
 * unchanged when disabled, uses the platform shadow modifier below Android P, and otherwise draws
 * two blurred copies of the shape behind the content through drawFabShadowLayer, both shifted
 * upward by negative offsets. drawFabShadowLayer builds the shape's outline for the current size
 * and paints it on the native canvas with a blurred paint.
 */
package com.syverix.designsystem.components.fab

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

/**
 * Draws the outline of [shape] as a blurred fill shifted vertically by [offsetYPx] on the native canvas.
 */
internal fun drawFabShadowLayer(
    drawScope: DrawScope,
    shape: Shape,
    offsetYPx: Float,
    colorArgb: Int,
    blurPx: Float,
) {
    // The outline is rebuilt on every draw, so it follows size and layout-direction changes.
    val outline = shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
    val canvas = drawScope.drawContext.canvas
    val paint = Paint().apply {
        isAntiAlias = true
        color = colorArgb
        // NORMAL blur spreads the fill both inside and outside the outline edge.
        maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
    }
    // The save/restore pair keeps the translation from leaking into later drawing on the same
    // canvas.
    canvas.nativeCanvas.save()
    canvas.nativeCanvas.translate(0f, offsetYPx)
    when (outline) {
        is Outline.Rounded -> {
            // Only the top-left corner radius is passed, so every corner is drawn with that
            // radius.
            val r = outline.roundRect
            canvas.nativeCanvas.drawRoundRect(
                r.left,
                r.top,
                r.right,
                r.bottom,
                r.topLeftCornerRadius.x,
                r.topLeftCornerRadius.y,
                paint,
            )
        }

        is Outline.Rectangle -> {
            val r = outline.rect
            canvas.nativeCanvas.drawRect(r.left, r.top, r.right, r.bottom, paint)
        }

        is Outline.Generic -> {
            canvas.nativeCanvas.drawPath(outline.path.asAndroidPath(), paint)
        }
    }
    canvas.nativeCanvas.restore()
}

internal fun Modifier.fabBottomElevation(shape: Shape, enabled: Boolean): Modifier {
    if (!enabled) return this
    // Below API 28 a single elevation shadow with one fixed color is used instead of the two
    // blurred layers.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        return this.shadow(
            elevation = 8.dp,
            shape = shape,
            ambientColor = Color(0x1A000000),
            spotColor = Color(0x1A000000),
        )
    }
    return this.drawBehind {
        drawFabShadowLayer(
            drawScope = this,
            shape = shape,
            offsetYPx = (-8f).dp.toPx(),
            colorArgb = 0x1A000000,
            blurPx = 24.dp.toPx(),
        )
        // The second layer is drawn after the first, so its smaller offset paints on top.
        drawFabShadowLayer(
            drawScope = this,
            shape = shape,
            offsetYPx = (-2f).dp.toPx(),
            colorArgb = 0x14000000,
            blurPx = 24.dp.toPx(),
        )
    }
}
