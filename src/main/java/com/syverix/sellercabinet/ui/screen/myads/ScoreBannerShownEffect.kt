/*
 * Reports the score banner impression whenever the set of visible indices becomes a different
 * value; an equal set on recomposition doesn't relaunch the effect.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.collections.immutable.ImmutableSet

/**
 * Fires [MyAdsEvent.ScoreBannerShown] each time [visibleIndices] changes.
 */
@Composable
internal fun ScoreBannerShownEffect(
    visibleIndices: ImmutableSet<Int>,
    onEvent: (MyAdsEvent) -> Unit,
) {
    LaunchedEffect(visibleIndices) { onEvent(MyAdsEvent.ScoreBannerShown) }
}
