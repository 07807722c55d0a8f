package tj.somon.somontj.ui.advertdetailredesign

import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import kotlinx.collections.immutable.toPersistentList
import retrofit2.HttpException
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

// Excerpt: this file shows part of AdvertDetailRedesignViewModel. It covers loading
// recommendations and lead reviews, the fallback for hidden ads, and block updates
// for features, IMEI and description translations.
// Members used here but declared elsewhere in the class:
//   fun onRecommendationsLoaded(adverts: List<LiteAd>, sourceOverride: String? = null)
//   fun handleTranslationError(throwable: Throwable)
//   fun updateUiState(uiState: AdvertDetailRedesignState.UiState)
class AdvertDetailRedesignViewModel(
    val advertId: Int,
    val repository: RemoteAdvertRepository,
    val advertInteractor: AdvertInteractor,
    var uiState: AdvertDetailRedesignState.UiState,
    val featureToggleProvider: FeatureToggleProvider,
    val dispatchers: DispatcherProvider,
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>() {
    fun handleAdvertUnavailable() {
        val variant = featureToggleProvider.getStringValue(
            FeatureToggle.BrimeLio.HiddenAdRecommendations
        )
        // Stored before the UI update so the variant is already available when the
        // unavailable-advert state is rendered.
        hiddenAdVariant = variant
        updateUiState(
            uiState.copy(
                loading = false,
                error = false,
                unavailableAdvertType = UnavailableAdvertType.fromVariant(variant),
            )
        )
        // Started after the state update, so the unavailable screen appears without waiting for
        // recommendations.
        loadFallbackRecommendationsAsync()
    }

    fun loadFallbackRecommendationsAsync() {
        launch {
            // If the fetch fails, the coroutine ends quietly and the state keeps whatever
            // recommendations it already had.
            val result = try {
                advertInteractor.liteAdRecommendationsAsync(advertId)
            } catch (e: Exception) {
                return@launch
            }
            try {

                // Duplicate ids keep only their first occurrence, e.g. ids [5, 7, 5] become [5,
                // 7].
                val uniqueResult = result
                    .distinctBy { it.id }

                // Replaces the list rather than appending, and marks the end as reached, so
                // loadMoreRecommendation never pages past this single result.
                updateUiState(
                    uiState.copy(
                        recommendations = uniqueResult.toPersistentList(),
                        nextPageRecommendation = uiState.nextPageRecommendation + 1,
                        isEndReachedRecommendations = true,
                    )
                )
                // The override tags these recommendations as coming from the hidden-ad fallback,
                // not the normal detail view.
                onRecommendationsLoaded(uniqueResult, sourceOverride = "hidden_ad_404")
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    fun loadRecommendationsAsync() {
        launch(dispatchers.io) {
            val result = try {
                advertInteractor.liteAdRecommendationsAsync(advertId)
            } catch (e: Exception) {
                return@launch
            }
            try {

                val uniqueResult = result
                    .distinctBy { it.id }

                updateUiState(
                    uiState.copy(
                        recommendations = uniqueResult.toPersistentList(),
                        nextPageRecommendation = uiState.nextPageRecommendation + 1,
                        isEndReachedRecommendations = true,
                    )
                )
                onRecommendationsLoaded(uniqueResult)
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    fun refreshLeadReviewAsync() {
        launch(dispatchers.io) {
            val leadReview = try {
                repository.getAdvertLeadReview(advertId)
            } catch (e: Throwable) {
                return@launch
            }
            val leadId = leadReview.leadId
            // Only AdvertReviewsEmptyBlock receives the lead id; every other block is passed
            // through unchanged.
            val updated = uiState.blocks.map { block ->
                when (block) {
                    is AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock ->
                        block.copy(state = block.state.copy(leadId = leadId))
                    else -> block
                }
            }
            updateUiState(uiState.copy(blocks = updated))
        }
    }

    private fun handleAdvertLoadError(throwable: Throwable) {
        // A 404 means the advert is gone, so it gets the hidden-ad screen with fallback
        // recommendations instead of the generic error state.
        if (throwable is HttpException && throwable.code() == 404) {
            handleAdvertUnavailable()
            return
        }
        updateUiState(
            uiState.copy(
                loading = false,
                error = true,
            )
        )
    }

    private fun resetLoadingState() {
        updateUiState(uiState.copy(loading = false))
    }

    private fun onTranslationError(throwable: Throwable) {
        handleTranslationError(throwable)
    }

    fun loadMoreRecommendation() {
        // Only sets the end flag; once it is set, further calls return immediately.
        if (uiState.isEndReachedRecommendations) return
        updateUiState(uiState.copy(isEndReachedRecommendations = true))
    }

    fun updateFeatureBlockExpanded(isExpanded: Boolean) {
        val updatedBlocks = uiState.blocks.map { block ->
            when (block) {
                is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> {
                    // Every FeaturesAdvertBlock in the list gets the same flag; the rest of its
                    // state is copied over.
                    AdvertDetailViewTypeItem.FeaturesAdvertBlock(block.state.copy(isExpanded = isExpanded))
                }
                else -> block
            }
        }
        updateUiState(uiState.copy(blocks = updatedBlocks))
    }

    fun updateImeiBlockExpanded(isExpanded: Boolean) {
        val updatedBlocks = uiState.blocks.map { block ->
            when (block) {
                is AdvertDetailViewTypeItem.ImeiAdvertBlock -> {
                    AdvertDetailViewTypeItem.ImeiAdvertBlock(block.state.copy(isExpanded = isExpanded))
                }
                else -> block
            }
        }
        updateUiState(uiState.copy(blocks = updatedBlocks))
    }

    fun updateDescriptionTranslationLoaded(
        languageCode: String,
        text: String,
    ) {
        val updatedBlocks = uiState.blocks.map { block ->
            when (block) {
                is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                    val state = block.state
                    AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                        state.copy(
                            translations = state.translations.map { translation ->
                                if (translation.code == languageCode) {
                                    translation.copy(description = text)
                                } else {
                                    translation
                                }
                            },
                        )
                    )
                }
                else -> block
            }
        }
        updateUiState(uiState.copy(blocks = updatedBlocks))
    }

    var hiddenAdVariant: String? = null

}
