package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Fires [MyAdsEvent.LoadMore], re-keyed on [nextCursor] so it runs again for each new page.
 */
@Composable
internal fun LoadMoreEffect(
    nextCursor: String?,
    onEvent: (MyAdsEvent) -> Unit,
) {
    // Runs on first composition, including with a null cursor. A repeated equal cursor does not
    // re-fire.
    LaunchedEffect(nextCursor) { onEvent(MyAdsEvent.LoadMore) }
}
