/*
 * Drives the advert reviews screen: UI events and results that other screens return through saved
 * state both go through onEvent, which updates the state held by the state manager and emits
 * navigation effects. Reviews load page by page through GetAdvertReviewsUseCase. Page 1 replaces
 * the list and later pages append to it. A generation counter rises on every page-1 load, so
 * results from loads that a newer one has replaced are dropped. After a reply or complaint is
 * sent, a silent refresh fetches again every page already shown, without touching the loading or
 * error fields.
 */
package com.syverix.advertreviews.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.domain.model.Review
import com.syverix.advertreviews.domain.model.ReviewsPage
import com.syverix.advertreviews.domain.usecase.GetAdvertReviewsUseCase
import com.syverix.advertreviews.ui.analytics.AdvertReviewsAnalytics
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.observeSavedState
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

class AdvertReviewsViewModel(
    private val advertId: Int,
    private val getAdvertReviews: GetAdvertReviewsUseCase,
    private val analytics: AdvertReviewsAnalytics,
    override val uiStateM: AdvertReviewsStateManager,
    override val navManager: AdvertReviewsNavigationManager,
    private val navController: NavController,
) : ViewModel(), WithUIStateManger<AdvertReviewsState>, WithNavigationManager<AdvertReviewsEffect> {

    companion object {
        private const val PAGE_SIZE = 30
    }

    /**
     * Each launched load captures this value and ignores its result if a newer page-1 load has
     * started since, so a slow next-page response or a response for the old sort cannot overwrite
     * the new state.
     */
    private var loadGeneration = 0

    init {
        onEvent(AdvertReviewsEvent.LoadInitial)
        // The sorting sheet hands back the chosen key under "sort_key", and the change goes
        // through the same path as any other sort change.
        observeSavedState<String>(navController, "sort_key") { sortKey ->
            onEvent(AdvertReviewsEvent.ChangeSort(sortKey))
        }
        // The returned name is mapped through findType before dispatch, so an unrecognised name
        // can arrive as UNKNOWN and is then ignored.
        observeSavedState<String>(navController, "reaction_sent") { typeName ->
            val type = ReactionType.findType(typeName)
            onEvent(AdvertReviewsEvent.OnReactionSent(type))
        }

    }

    fun onEvent(event: AdvertReviewsEvent) {
        when (event) {
            is AdvertReviewsEvent.LoadInitial -> loadInitial()
            is AdvertReviewsEvent.LoadNextPage -> loadNextPage()
            is AdvertReviewsEvent.ChangeSort -> changeSort(event.sortKey)
            is AdvertReviewsEvent.OnSortClicked -> onSortClicked()
            is AdvertReviewsEvent.Retry -> loadInitial()
            is AdvertReviewsEvent.OnBackPressed -> navigate(AdvertReviewsEffect.NavigateBack)
            is AdvertReviewsEvent.OnLeaveReviewClicked -> {
                // The review flow opens only once an advert with a non-null leadId has loaded;
                // otherwise the click does nothing.
                val leadId = uiState.advert?.leadId
                if (leadId != null) {
                    navigate(AdvertReviewsEffect.OpenReviewFlow(leadId))
                }
            }
            is AdvertReviewsEvent.OnInfoLinkClicked -> onInfoLinkClicked()
            is AdvertReviewsEvent.OnReactionMenuClicked -> onReactionMenuClicked(event.reviewId)
            is AdvertReviewsEvent.OnReactionSent -> onReactionSent(event.type)
        }
    }


    private fun onReactionMenuClicked(reviewId: Int) {
        // A click is ignored if its id is not in the current list or if that review has an empty
        // reaction menu.
        val review = uiState.reviews.firstOrNull { it.id == reviewId } ?: return
        if (review.reactionMenu.isEmpty()) return
        navigate(AdvertReviewsEffect.ShowReactionMenu(reviewId, review.reactionMenu, uiState.advert))
    }

    private fun onReactionSent(type: ReactionType) {
        when(type){
            ReactionType.REPLY -> {
                navigate(AdvertReviewsEffect.ShowMessage(AdvertReviewsMessage.REPLY_SENT))
                refreshSilently()
            }
            ReactionType.COMPLAINT -> {
                navigate(AdvertReviewsEffect.ShowMessage(AdvertReviewsMessage.COMPLAINT_SENT))
                refreshSilently()
            }
            // UNKNOWN shows no message and triggers no refresh.
            ReactionType.UNKNOWN -> { return }
        }
    }

    /**
     * The page and sort are captured before launch, so the refetch targets what was on screen at
     * that moment. Pages are fetched one after another from 1 to targetPage; with targetPage 3
     * that is three requests and up to 90 reviews.
     */
    private fun refreshSilently() {
        val targetPage = uiState.currentPage
        val currentSort = uiState.currentSort
        viewModelScope.launch {
            // Загружаем все страницы до targetPage последовательно,
            // чтобы накопить полный список отзывов
            val accumulatedReviews = mutableListOf<Review>()
            var lastSuccess: ReviewsPage? = null

            for (page in 1..targetPage) {
                val result = getAdvertReviews(advertId, page, PAGE_SIZE, currentSort).getOrNull()
                    ?: return@launch // при ошибке просто молча выходим
                accumulatedReviews += result.reviews
                lastSuccess = result
            }

            // lastSuccess stays null only when the loop never ran, that is when targetPage is
            // below 1.
            val data = lastSuccess ?: return@launch

            // Проверяем что сортировка не изменилась пока мы грузили
            if (uiState.currentSort != currentSort || uiState.currentPage != targetPage) return@launch

            // The whole list is replaced rather than appended, while currentPage and the loading
            // flags keep their present values.
            push(
                uiState.copy(
                    hasMorePages = data.nextPageUrl != null,
                    advert = data.advert,
                    bottomControls = data.bottomControls,
                    reviewsSummary = data.reviewsSummary,
                    sorting = data.sorting,
                    reviews = accumulatedReviews.toImmutableList(),
                )
            )
        }
    }

    private fun onInfoLinkClicked() {
        // Without a summary that has an info sheet, nothing is tracked or shown.
        val infoSheet = uiState.reviewsSummary?.infoSheet ?: return
        analytics.trackReviewsInfoClick(advertId)
        navigate(AdvertReviewsEffect.ShowInfoSheet(infoSheet))
    }

    private fun loadInitial() {
        // Clears the list and any error and resets to page 1. Retry also takes this path.
        push(
            uiState.copy(
                isLoading = true,
                error = null,
                reviews = persistentListOf(),
                currentPage = 1,
            )
        )
        loadPage(1)
    }

    private fun loadNextPage() {
        // A call is skipped while a next page is in flight or when the last response had no
        // nextPageUrl, so repeated scroll events cannot append the same page twice.
        if (uiState.isLoadingMore || !uiState.hasMorePages) return
        push(uiState.copy(isLoadingMore = true))
        loadPage(uiState.currentPage + 1)
    }

    private fun changeSort(sortKey: String) {
        // Choosing the current sort again does nothing, and no analytics event is sent.
        if (sortKey == uiState.currentSort) return
        analytics.trackReviewsSortApply(advertId, sortKey)
        // isLoadingMore is cleared here because any pending next-page result will be dropped by
        // the generation check in loadPage.
        push(
            uiState.copy(
                isLoading = true,
                isLoadingMore = false,
                error = null,
                currentSort = sortKey,
                reviews = persistentListOf(),
                currentPage = 1,
            )
        )
        loadPage(1)
    }

    private fun onSortClicked() {
        val sorting = uiState.sorting ?: return
        navigate(AdvertReviewsEffect.ShowSortingSheet(sorting, uiState.currentSort))
    }

    private fun loadPage(page: Int) {
        // Only page-1 loads start a new generation; a next-page load shares the generation of the
        // list it extends.
        if (page == 1) loadGeneration++
        val generation = loadGeneration
        viewModelScope.launch {
            // The sort is read inside the coroutine, after the caller has pushed its state, so it
            // reflects a sort that was just set.
            val sort = uiState.currentSort
            getAdvertReviews(advertId, page, PAGE_SIZE, sort)
                .onSuccess { data ->
                    if (generation != loadGeneration) return@launch
                    // Later pages append to uiState.reviews as it stands when the response
                    // arrives; for example, 30 existing reviews plus 30 from page 2 give 60.
                    val newReviews = if (page == 1) {
                        data.reviews
                    } else {
                        (uiState.reviews + data.reviews).toImmutableList()
                    }
                    push(
                        uiState.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = null,
                            advert = data.advert,
                            reviewsSummary = data.reviewsSummary,
                            sorting = data.sorting,
                            reviews = newReviews,
                            bottomControls = data.bottomControls,
                            currentPage = page,
                            hasMorePages = data.nextPageUrl != null,
                        )
                    )
                }
                .onFailure { error ->
                    if (generation != loadGeneration) return@launch
                    // A failure keeps the existing reviews and currentPage. The message falls back
                    // to "Unknown error" when the throwable has none.
                    push(
                        uiState.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = error.message ?: "Unknown error",
                        )
                    )
                }
        }
    }
}
