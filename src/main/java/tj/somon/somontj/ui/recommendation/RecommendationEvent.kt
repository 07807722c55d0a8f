/*
 * Defines the closed set of events the recommendation screen can send. The data objects carry
 * nothing, while the data classes carry the ad, the author id and name, or the favorite details
 * needed to handle them.
 */
package tj.somon.somontj.ui.recommendation

import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

sealed class RecommendationEvent {
    data object OnViewed : RecommendationEvent()
    data object OnBackClick : RecommendationEvent()
    data object OnRetryClick : RecommendationEvent()
    data object RefreshScreen : RecommendationEvent()
    data object LoadMore : RecommendationEvent()
    /**
     * This is a plain class rather than a data class, so two instances holding equal info are
     * still never equal to each other.
     */
    class EmongiliaClick(val info: EmongoliaInfo) : RecommendationEvent()
    data class OnAuthorClick(val id: Int, val name: String) : RecommendationEvent()
    data class OnAdvertClick(val ad: LiteAd) : RecommendationEvent()
    data class AdImageScrolled(val ad: LiteAd) : RecommendationEvent()
    data class OnFavoriteChanged(
        val state: Boolean,
        val id: Int,
        val isUpdateRecommendation: Boolean
    ) : RecommendationEvent()

    data class OnSocialProofCardShown(val ad: LiteAd) : RecommendationEvent()
}
