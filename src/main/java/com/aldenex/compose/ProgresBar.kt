/*
 * Shows a centred app-styled spinner over the whole available area, drawn only while show is true.
 * FullScreenCircularProgressBar wraps AppCircularProgressIndicator, which sizes, pads and tints
 * the Material indicator with the brand colour.
 */
package com.aldenex.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.palette.brandColor

/**
 * Draw circular progress bar, that occupy all available space
 */
@Composable
fun FullScreenCircularProgressBar(
    show: Boolean
) {
    if (show) {
        // The empty clickable consumes taps, so elements beneath the overlay get no clicks while
        // it shows.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            AppCircularProgressIndicator()
        }
    }
}

@Composable
fun AppCircularProgressIndicator(
    size: Dp = 64.dp,
    strokeWidth: Dp = 4.dp
) {
    // The 16.dp padding is taken inside size, so the default 64.dp leaves a 32.dp ring.
    CircularProgressIndicator(
        modifier = Modifier
            .size(size)
            .padding(16.dp),
        color = brandColor(
            MaterialTheme.colorScheme
        ),
        strokeWidth = strokeWidth
    )
}
