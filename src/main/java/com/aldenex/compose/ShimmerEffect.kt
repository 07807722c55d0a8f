package com.aldenex.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged

/**
 * Loading placeholder: a light band sweeps left to right across the area [modifier] gives, once
 * every [durationMillis]. Size, shape and base color come from the modifier.
 */
@Composable
fun ShimmerEffect(
    modifier: Modifier = Modifier,
    durationMillis: Int = 1000,
) {
    var width by remember { mutableFloatStateOf(0f) }
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerProgress",
    )
    // The band is as wide as the area and starts fully left of it, so it enters and leaves whole.
    val x = -width + progress * 2 * width
    Box(
        modifier = modifier
            .onSizeChanged { width = it.width.toFloat() }
            .background(
                Brush.linearGradient(
                    colors = listOf(SHIMMER_EDGE, SHIMMER_CENTER, SHIMMER_EDGE),
                    start = Offset(x, 0f),
                    end = Offset(x + width, 0f),
                ),
            ),
    )
}

private val SHIMMER_EDGE = Color.LightGray.copy(alpha = 0.6f)
private val SHIMMER_CENTER = Color.LightGray.copy(alpha = 0.2f)
