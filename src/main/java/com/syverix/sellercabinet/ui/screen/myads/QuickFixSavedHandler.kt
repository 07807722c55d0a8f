/*
 * Reports a saved quick fix for the given Long to the view model, with the fix key read from saved
 * state and the list scroll position captured first.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

internal class QuickFixSavedHandler(
    private val handle: SavedStateHandle,
    private val listState: LazyListState,
    private val viewModel: MyAdsViewModel,
    private val pendingScrollRestore: MutableState<Pair<Int, Int>?>
) {
    suspend operator fun invoke(scope: CoroutineScope, value: Long) {
        // Read as nullable, so a missing key is passed on as null.
        val savedKey = handle.get<String>("score_quick_fix_saved_fix_key")
        // Stored as a (first visible index, scroll offset) pair before the event is sent.
        pendingScrollRestore.value = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
        viewModel.onEvent(MyAdsEvent.OnQuickFixSaved(value, savedKey))
    }
}
