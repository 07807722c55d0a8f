/*
 * Draws a full-width, rounded horizontal progress bar in the theme's accent color over a tertiary
 * background track. The input is clamped first, then handed to the Material 3 indicator as a
 * lambda.
 */
package com.syverix.designsystem.components.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme

/**
 * Линейная полоса прогресса.
 *
 * @param progress Значение прогресса в диапазоне `0.0f..1.0f`. Значения вне диапазона клэмпятся.
 */
@Composable
fun AppProgress(
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // Out-of-range input is pinned to the ends, e.g. 1.3f draws a full bar and -0.2f an empty one.
    val clamped = progress.coerceIn(0f, 1f)
    LinearProgressIndicator(
        progress = { clamped },
        modifier = modifier
            .fillMaxWidth()
            .height(BAR_HEIGHT),
        color = DsTheme.colors.accent.primary,
        trackColor = DsTheme.colors.background.tertiary,
        strokeCap = StrokeCap.Round,
        gapSize = GAP_SIZE,
    )
}

private val BAR_HEIGHT = 4.dp
private val GAP_SIZE = 4.dp
