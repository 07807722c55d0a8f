/*
 * Defines the recommendation screen's states: one persistent UiState holding the loaded ads plus
 * paging and loading flags, and one-shot navigation or dismissal effects. All are subclasses of
 * RecommendationState, so a single stream can carry both kinds.
 */
package tj.somon.somontj.ui.recommendation

import com.aldenex.base.BaseState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

/**
 * UiState passes isSingleEventAction = false and is kept as the screen's state; the effects keep
 * the default of true, so each is delivered once and never replaces the state.
 */
sealed class RecommendationState(isSingleEventAction: Boolean = true) : BaseState(isSingleEventAction) {

    /**
     * Every field has a default, so UiState() is a valid empty starting state, and nextPage starts
     * as the query string for page one.
     */
    data class UiState(
        val recommendations: ImmutableList<LiteAd> = persistentListOf(),
        val title: String = "",
        val isLoadingMore: Boolean = false,
        val isLoadingContentFail: Boolean = false,
        val isLoadingMoreFail: Boolean = false,
        val isEndReached: Boolean = false,
        val nextPage: String? = "?page=1",
        val isLoading: Boolean = false,
        val isEmongoliaEnabled: Boolean = false,
        val socialProofInTest: Boolean = false,
    ) : RecommendationState(isSingleEventAction = false)

    /**
     * The nested types extend RecommendationState directly, so they are referenced as
     * Effect.OpenAd, Effect.Dismiss and so on.
     */
    sealed interface Effect {
        data class OpenAd(val ad: LiteAd) : RecommendationState()
        data object OpenHomeScreen : RecommendationState()
        data class OpenAuthorScreen(val id: Int, val name: String) : RecommendationState()
        data class OpenLogin(val ad: LiteAd) : RecommendationState()
        data object Dismiss : RecommendationState()

        /**
         * Carries an EmongoliaInfo value, while the other effects carry an ad, an author id and
         * name, or nothing.
         */
        data class OpenEmongoliaInfo(val emongoliaInfo: EmongoliaInfo) : RecommendationState()
    }
}
