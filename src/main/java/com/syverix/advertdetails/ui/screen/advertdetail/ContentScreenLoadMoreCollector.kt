/*
 * Same rule as AdvertDetailScreenLoadMoreCollector: a non-null index within three of the combined
 * item count sends LoadMoreRecommendation if recommendations exist and are neither loading nor
 * ended.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlinx.coroutines.flow.FlowCollector

internal class ContentScreenLoadMoreCollector<T>(
    private val state: AdvertDetailState,
    private val onEvent: (AdvertDetailEvent) -> Unit
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value != null) {
            val totalItems = state.blocks.size + state.recommendations.size
            // When the total is below 3 the threshold is negative, so index 0 already passes.
            val shouldLoadMore = value >= totalItems - 3
            val should = shouldLoadMore && !state.isEndReachedRecommendations && !state.isLoadingMoreRecommendation && state.recommendations.isNotEmpty()
            if (should) onEvent(AdvertDetailEvent.LoadMoreRecommendation)
        }
    }
}
