/*
 * Watches a stream of nullable indexes and asks for the next page of recommendations when the
 * index nears the end of the list of blocks followed by recommendations.
 */
package tj.somon.somontj.ui.advertdetailredesign

import kotlinx.coroutines.flow.FlowCollector

private class LoadMoreRecommendationCollector(
    private val state: AdvertDetailRedesignState.UiState,
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Request more recommendations once the index is within three items of the end.
        if (
            value != null &&
            value >= state.blocks.size + state.recommendations.size - 3 &&
            !state.isEndReachedRecommendations &&
            !state.isLoadingMoreRecommendation &&
            state.recommendations.isNotEmpty()
        ) {
            onEvent(AdvertDetailRedesignEvent.LoadMoreRecommendation)
        }
    }
}
