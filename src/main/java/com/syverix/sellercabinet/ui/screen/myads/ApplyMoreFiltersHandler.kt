/*
 * On true, asks the view model to apply more filters from the repository; false does nothing.
 */
package com.syverix.sellercabinet.ui.screen.myads

import kotlinx.coroutines.CoroutineScope

internal class ApplyMoreFiltersHandler(private val viewModel: MyAdsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope, value: Boolean) {
        if (value) viewModel.onEvent(MyAdsEvent.ApplyMoreFiltersFromRepository)
    }
}
