/*
 * Draws a thin bar with fully rounded ends, where a single height value sets both the thickness
 * and the corner radius.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.brandColor
import com.syverix.storybook.Dimens

/**
 * Тонкий горизонтальный индикатор — для прогресса в карточках (score /100).
 * Обёртка над [LinearProgressIndicator], скруглён полностью; progress ограничен 0..1.
 */
@Composable
internal fun ScoreLinearProgress(
    progress: Float,
    modifier: Modifier = Modifier,
    height: Dp = Dimens.size1x,
    color: Color = MaterialTheme.colorScheme.brandColor(),
    trackColor: Color = MaterialTheme.colorScheme.backgroundTertiary,
) {
    // The progress lambda clamps on each read, so 1.3 draws full and -0.2 draws empty. A radius of
    // height / 2 makes the ends semicircular: 8dp gives 4dp. The empty drawStopIndicator removes
    // the stop mark at the end of the track.
    LinearProgressIndicator(
        progress = { progress.coerceIn(0f, 1f) },
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(height / 2)),
        color = color,
        trackColor = trackColor,
        drawStopIndicator = {},
    )
}
