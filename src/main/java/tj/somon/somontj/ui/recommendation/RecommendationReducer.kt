/*
 * Holds pure state transitions for the recommendation screen's UiState. Each function returns a
 * modified copy, and every transition passes through resetFlags, so at most one of the four
 * loading or failure flags is ever set.
 */
package tj.somon.somontj.ui.recommendation

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import tj.somon.somontj.model.LiteAd

internal object RecommendationReducer {

    /**
     * Every flag defaults to false, so a caller names only the one flag to raise and the rest are
     * cleared.
     */
    fun RecommendationState.UiState.resetFlags(
        isLoading: Boolean = false,
        isLoadingMore: Boolean = false,
        isLoadingMoreFail: Boolean = false,
        isLoadingContentFail: Boolean = false,
    ) = copy(
        isLoading = isLoading,
        isLoadingMore = isLoadingMore,
        isLoadingMoreFail = isLoadingMoreFail,
        isLoadingContentFail = isLoadingContentFail,
    )

    fun RecommendationState.UiState.idle(
        title: String,
        recommendations: ImmutableList<LiteAd>,
    ) = copy(
        title = title,
        recommendations = recommendations,
    ).resetFlags()

    /**
     * Appends only the ads not already in the list and keeps the existing order, so [A, B] plus a
     * page of [B, C] gives [A, B, C].
     */
    fun RecommendationState.UiState.idleMore(
        recommendations: List<LiteAd>,
    ) = copy(
        recommendations = (this.recommendations + recommendations.filterNot { this.recommendations.contains(it) }).toPersistentList(),
    ).resetFlags()

    fun RecommendationState.UiState.loadingContent() = resetFlags(isLoading = true)

    fun RecommendationState.UiState.loadingMore() = resetFlags(isLoadingMore = true)

    fun RecommendationState.UiState.loadingContentFail() = resetFlags(isLoadingContentFail = true)

    fun RecommendationState.UiState.loadingMoreFail() = resetFlags(isLoadingMoreFail = true)
}
