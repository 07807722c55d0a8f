/*
 * Compose helper wrapping a click handler so taps within throttleMs of the last accepted one are
 * dropped.
 */
@file:JvmName("ClickThrottlerKt")

package com.syverix.postad.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
internal fun rememberThrottledClick(
    throttleMs: Long = 500L,
    onClick: () -> Unit,
): () -> Unit {
    // A changed throttleMs creates a fresh throttler, which also resets its window.
    val throttler = remember(throttleMs) { ClickThrottler(throttleMs) }
    // The latest onClick is called without rebuilding the returned lambda on each recomposition.
    val currentOnClick by rememberUpdatedState(onClick)

    return remember(throttler) {
        {
            if (throttler.tryAccept()) currentOnClick()
        }
    }
}
