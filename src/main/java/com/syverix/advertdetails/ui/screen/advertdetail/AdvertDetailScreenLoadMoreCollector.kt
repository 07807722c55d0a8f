/*
 * Sends LoadMoreRecommendation for a non-null emitted index when that index is within three of the
 * combined block and recommendation count, unless paging has ended, is already loading, or the
 * recommendation list is empty.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlinx.coroutines.flow.FlowCollector

internal class AdvertDetailScreenLoadMoreCollector<T>(
    private val state: AdvertDetailState,
    private val onEvent: (AdvertDetailEvent) -> Unit,
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        value?.let { index ->
            val totalItems = state.blocks.size + state.recommendations.size
            // With 5 blocks and 10 recommendations the total is 15, so indices 12 and above
            // qualify.
            val shouldLoadMore = index >= totalItems - 3
            val shouldExecute = shouldLoadMore &&
                    !state.isEndReachedRecommendations &&
                    !state.isLoadingMoreRecommendation &&
                    state.recommendations.isNotEmpty()
            if (shouldExecute) {
                onEvent(AdvertDetailEvent.LoadMoreRecommendation)
            }
        }
    }
}
