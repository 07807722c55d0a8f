/*
 * Draws a thin rounded bar that shows how full a slot quota is, as a fraction where 1 means
 * exactly full. The bar length uses the fraction clamped to 0..1, but the color reads the raw
 * value. An overfilled quota therefore shows as a full bar in the negative color.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textNegative
import com.syverix.palette.textPositive
import com.syverix.palette.textWarning
import com.aldenex.Dimens
import kotlin.ranges.coerceIn

@Composable
internal fun SlotProgressBar(
    progress: Float,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on progress, so the lambda is rebuilt only when the value changes. For example,
        // 1.4 draws as 1.0 and -0.2 draws as 0.
        val progressProvider = remember(progress) { { progress.coerceIn(0f, 1f) } }
        val indicatorModifier = Modifier
            .weight(1f)
            .height(Dimens.size1x)
            .clip(RoundedCornerShape(Dimens.size2x))

        LinearProgressIndicator(
            progress = progressProvider,
            modifier = indicatorModifier,
            color = when {
                // These checks use the unclamped value: 1.4 gives negative, exactly 1.0 gives
                // warning, and 0.5 or any negative value falls through to positive.
                progress > 1f -> MaterialTheme.colorScheme.textNegative
                progress == 1f -> MaterialTheme.colorScheme.textWarning
                else -> MaterialTheme.colorScheme.textPositive
            },
            trackColor = MaterialTheme.colorScheme.backgroundTertiary,
            strokeCap = StrokeCap.Round
        )
    }
}
