/*
 * Wraps each received promotion list, empty included, in a filter-by-promotions event for the view
 * model.
 */
package com.syverix.sellercabinet.ui.screen.myads

import kotlinx.coroutines.CoroutineScope

internal class FilterByPromotionsHandler(private val viewModel: MyAdsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope, value: List<String>) {
        viewModel.onEvent(MyAdsEvent.FilterByPromotions(value))
    }
}
