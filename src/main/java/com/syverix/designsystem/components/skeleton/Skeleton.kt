/*
 * Draws skeleton loading placeholders. The block, circle and line entry points each size the
 * caller's modifier and pass a shape to a private painter. The painter clips to that shape, fills
 * it with the theme's tertiary background and, unless reduced motion is on, lays a full-size
 * overlay painted with a moving gradient. Each overlay runs its own infinite transition, so
 * placeholders composed at different times shimmer out of step.
 */
package com.syverix.designsystem.components.skeleton

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.accessibility.rememberReduceMotion
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius

@Composable
private fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "skeleton-shimmer")
    // The offset sweeps from -600 to 1200 pixels over 1600 ms and then jumps back, so the
    // 600-pixel band starts fully left of the shape's origin and ends spanning 1200 to 1800.
    val shimmerTranslate by transition.animateFloat(
        initialValue = -600f,
        targetValue = 1200f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(durationMillis = 1600, easing = EaseInOut),
                repeatMode = RepeatMode.Restart,
            ),
        label = "skeleton-shimmer-translate",
    )
    // The bright peak sits at the band's centre, for example at x = 300 when the offset is 0; past
    // the band's ends the transparent end colours carry on.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(shimmerTranslate, 0f),
        end = Offset(shimmerTranslate + 600f, 0f),
    )
}

/**
 * Transparent ends mean only the middle of the band lightens the fill beneath.
 */
private val shimmerColors: List<Color> =
    listOf(Color.White.copy(alpha = 0f), Color.White.copy(alpha = 0.4f), Color.White.copy(alpha = 0f))

@Composable
fun SkeletonBlock(
    modifier: Modifier = Modifier,
    width: Dp = 200.dp,
    height: Dp = 80.dp,
    shape: Shape = AppRadius.controlMdShape,
) {
    // The size is appended after the caller's modifier, so a size already set by the caller takes
    // precedence.
    SkeletonShape(modifier.size(width = width, height = height), shape)
}

@Composable
fun SkeletonCircle(
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
) {
    SkeletonShape(modifier.size(size), AppRadius.pillShape)
}

@Composable
fun SkeletonLine(
    modifier: Modifier = Modifier,
    width: Dp = 200.dp,
    height: Dp = 16.dp,
) {
    SkeletonShape(modifier.size(width = width, height = height), AppRadius.controlSmShape)
}

@Composable
private fun SkeletonShape(
    modifier: Modifier,
    shape: Shape,
) {
    val reduceMotion = rememberReduceMotion()
    // Clipping comes before the fill, so both the fill and the shimmer overlay stay inside the
    // shape.
    Box(
        modifier =
            modifier
                .clip(shape)
                .background(DsTheme.colors.background.tertiary),
        contentAlignment = Alignment.TopStart,
    ) {
        // The shimmer overlay is skipped when the user prefers reduced motion.
        if (!reduceMotion) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(shimmerBrush()),
            )
        }
    }
}
