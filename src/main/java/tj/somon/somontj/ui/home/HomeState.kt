/*
 * Models the home screen's output as one sealed hierarchy: a persistent UiState snapshot, built
 * with isSingleAction false, and one-shot navigation or dialog requests nested under Effect, each
 * built with the default true.
 */
package tj.somon.somontj.ui.home

import androidx.compose.runtime.Immutable
import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.retrofit.response.Lang
import tj.somon.somontj.ui.filter.AdFilter

/**
 * isSingleAction defaults to true, and only UiState overrides it, so every other subclass passes
 * true to BaseState.
 */
sealed class HomeState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    @Immutable
    data class UiState(
        val searchHint: String = "",
        val isShowNewBuildingCategory: Boolean = false,
        val homeInfo: HomeInfo? = null,
        val isLoad: Boolean = false,
        val isError: Boolean = false,
        val hasMore: Boolean = true,

        val listItem: List<Group> = emptyList(),
        val composeItems: List<Any> = emptyList(),

        val isEmongoliaEnabled: Boolean = false,
        val socialProofInTest: Boolean = false,
        val noReviewsInTest: Boolean = false,
    ) : HomeState(isSingleAction = false)

    /**
     * Effect groups requests by nesting only: the classes inside extend HomeState, not Effect, and
     * so keep isSingleAction true.
     */
    sealed interface Effect {
        data class OpenAdvert(
            val item: LiteAd,
            val fromGalleryCard: Boolean
        ) : HomeState()

        data class OpenEmongolia(val info: EmongoliaInfo) : HomeState()

        data class OpenLogin(val id: Int = 0) : HomeState()

        data class OpenPage(
            val type: NewCategoriesStartType,
            val rubrics: List<LiteCategory>,
            val isShowNewBuildingCategory: Boolean = false,
        ) : HomeState()

        data class OpenSearch(val hint: String) : HomeState()

        data class OpenGalleryRecommendations(val gallery: CustomGallery) : HomeState()

        data class OpenFilteredListing(
            val filter: AdFilter,
            val screenTitle: String? = null,
        ) : HomeState()

        data class OpenStoriesDeepLink(val deepLink: String) : HomeState()

        data class LanguageDialog(val languages: List<Lang>) : HomeState()
    }
}
