/*
 * Wraps each received status string, unchecked, in a filter-by-status event for the view model.
 */
package com.syverix.sellercabinet.ui.screen.myads

import kotlinx.coroutines.CoroutineScope

internal class FilterByStatusHandler(private val viewModel: MyAdsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope, value: String) {
        viewModel.onEvent(MyAdsEvent.FilterByStatus(value))
    }
}
