/*
 * Wraps each received sort string in a set-sort event for the view model.
 */
package com.syverix.sellercabinet.ui.screen.myads

import kotlinx.coroutines.CoroutineScope

internal class SetSortHandler(private val viewModel: MyAdsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope, value: String) {
        viewModel.onEvent(MyAdsEvent.SetSort(value))
    }
}
