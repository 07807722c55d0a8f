/*
 * Draws loading placeholders: the container animates the opacity of whatever it wraps without end,
 * and the placeholder modifier gives each element a rounded grey fill, so a layout built from such
 * elements pulses as one.
 */
package tj.somon.somontj.ui.mypackages

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Loading placeholder block: its content pulses between full and [progressAlpha] opacity.
 */
@Composable
fun BikiShimmerBlockContainer(progressAlpha: Float, content: @Composable () -> Unit) {
    // Each tween lasts 800 ms and Reverse alternates direction, so opacity goes from 1 to
    // progressAlpha and back in 1.6 s; with progressAlpha 0.3 it dips to 30 percent.
    val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 1f,
        targetValue = progressAlpha,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "shimmerAlpha",
    )
    // The alpha sits on one Box, so all content fades together.
    Box(modifier = Modifier.alpha(alpha)) { content() }
}

/**
 * A rounded grey block standing in for text or a bar while the content loads.
 */
fun Modifier.placeholder(): Modifier = clip(RoundedCornerShape(4.dp)).background(Color.LightGray)
