package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

/**
 * Fires [MyAdsEvent.ScoreBannerShown] from inside the list. Keyed on whether [listState] has
 * scrolled past its first item, so ordinary scrolling doesn't re-fire it.
 */
@Composable
internal fun ListScoreBannerShownEffect(
    listState: LazyListState,
    onEvent: (MyAdsEvent) -> Unit,
) {
    // derivedStateOf recomposes only when the boolean flips, so scrolling within the first item,
    // or between items past it, fires nothing. The effect fires once on entry and again each time
    // index 0 is crossed.
    val aboveViewport by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    LaunchedEffect(aboveViewport) { onEvent(MyAdsEvent.ScoreBannerShown) }
}
