/*
 * Turns each emitted Long into an ad-changed event for the view model, after saving where the list
 * is scrolled.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class AdChangedCollector(
    private val listState: LazyListState,
    private val viewModel: MyAdsViewModel,
    private val pendingScrollRestore: MutableState<Pair<Int, Int>?>
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Captured before the event is sent, as a (first visible index, scroll offset) pair.
        pendingScrollRestore.value = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
        viewModel.onEvent(MyAdsEvent.OnAdChanged(value))
    }
}
