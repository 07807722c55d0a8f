/*
 * Drives a two-tab reviews screen with pending and completed tabs. UI events come in through
 * onEvent, which either fetches from the repository, changes local state, or sends analytics and
 * then emits a navigation effect. Every state change copies uiState and hands the copy to push,
 * and later reads of uiState depend on that. The initial fetch fills both tabs at page 1, and
 * later pages are appended to the active tab. initialGeneration ties these together: page results
 * that were requested before a newer initial load was applied are not appended.
 */
package com.syverix.profilereviews.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsException
import com.syverix.profilereviews.domain.model.ProfileReviewsInitial
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.aldenex.compose.currentTimeMillis
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

class ProfileReviewsViewModel(
    private val source: String,
    private val repository: ProfileReviewsRepository,
    private val analytics: ProfileReviewsAnalytics,
    override val uiStateM: ProfileReviewsStateManager,
    override val navManager: ProfileReviewsNavigationManager,
) : ViewModel(),
    WithUIStateManger<ProfileReviewsState>,
    WithNavigationManager<ProfileReviewsEffect> {
    /**
     * Counts applied initial loads. loadNextPage captures it before launching and compares it on
     * success, so a page fetched against an older list is never appended to a newer one.
     */
    private var initialGeneration = 0

    /**
     * Both analytics events fire once per instance, before the first fetch starts. screenOpen
     * reports whichever tab the default state holds.
     */
    init {
        analytics.abExposure(source)
        analytics.screenOpen(uiState.activeTab, source)
        onEvent(ProfileReviewsEvent.LoadInitial)
    }

    /**
     * Initial load, refresh and initial retry share one path, and next page and page retry share
     * another, so they differ only in which event the UI sends.
     */
    fun onEvent(event: ProfileReviewsEvent) {
        when (event) {
            is ProfileReviewsEvent.LoadInitial,
            is ProfileReviewsEvent.Refresh,
            is ProfileReviewsEvent.RetryInitial,
            -> loadInitial()
            is ProfileReviewsEvent.LoadNextPage,
            is ProfileReviewsEvent.RetryPage,
            -> loadNextPage()
            is ProfileReviewsEvent.SwitchTab -> switchTab(event.tab)
            is ProfileReviewsEvent.OnReviewSubmitted -> onReviewSubmitted(event.leadId)
            is ProfileReviewsEvent.OnScreenResumed -> refreshIfStale()
            is ProfileReviewsEvent.OnEmptyCompletedCtaClicked ->
                switchTab(ProfileReviewTab.PENDING)
            is ProfileReviewsEvent.OnAdvertClicked -> {
                analytics.adClick(event.advertId, uiState.activeTab)
                navigate(ProfileReviewsEffect.OpenAdvert(event.advertId))
            }
            is ProfileReviewsEvent.OnHelpLinkClicked -> {
                analytics.helpLinkClick()
                navigate(ProfileReviewsEffect.OpenHelp(event.url))
            }
            is ProfileReviewsEvent.OnRateClicked -> {
                analytics.ratingTap(event.stars, event.advertId, event.leadId)
                navigate(ProfileReviewsEffect.OpenRatingFlow(event.leadId, event.advertId, event.stars))
            }
            is ProfileReviewsEvent.OnDealFailedClicked -> {
                analytics.dealFailedTap(event.advertId, event.leadId)
                navigate(ProfileReviewsEffect.OpenDealFailedFlow(event.leadId, event.advertId))
            }
            is ProfileReviewsEvent.OnPromoHelpClicked ->
                navigate(ProfileReviewsEffect.OpenUrl(event.url))
            is ProfileReviewsEvent.OnBackPressed ->
                navigate(ProfileReviewsEffect.NavigateBack)
        }
    }

    private fun loadInitial() {
        // Тихий reload — если контент уже есть, сохраняем его и показываем только спиннер обновления.
        // Cold start или initial-error — full-screen спиннер.
        val isReload = uiState.uiTexts != null
        // Flags are pushed before the coroutine starts, so a spinner shows at once. Clearing
        // initialError takes the user off the error screen as soon as a retry begins.
        push(
            uiState.copy(
                isInitialLoading = !isReload,
                isRefreshing = isReload,
                initialError = false,
            ),
        )
        viewModelScope.launch {
            repository.getInitial()
                .onSuccess { applyInitial(it) }
                .onFailure { applyInitialError() }
        }
    }

    private fun applyInitial(initial: ProfileReviewsInitial) {
        // Bumped before the new lists are pushed, so any page request already in flight finds a
        // changed generation when it completes and drops its result.
        initialGeneration++
        push(
            uiState.copy(
                uiTexts = initial.uiTexts,
                tabs = initial.tabs,
                pendingState = TabState(
                    reviews = initial.pending.reviews,
                    hasMorePages = initial.pending.hasMore,
                    currentPage = 1,
                ),
                completedState = TabState(
                    reviews = initial.completed.reviews,
                    hasMorePages = initial.completed.hasMore,
                    currentPage = 1,
                ),
                pendingCount = initial.pending.count,
                completedCount = initial.completed.count,
                alert = initial.alert,
                promo = initial.promo,
                isInitialLoading = false,
                isRefreshing = false,
                initialError = false,
                lastFetchAt = currentTimeMillis(),
            ),
        )
        // Checked after push so it reads the new lists. Only the active tab's emptiness is
        // reported.
        if (uiState.activeTabState.reviews.isEmpty()) {
            analytics.emptyState(uiState.activeTab)
        }
    }

    private fun applyInitialError() {
        push(
            uiState.copy(
                isInitialLoading = false,
                isRefreshing = false,
                // Полный error-экран показываем только при cold-start (нет uiTexts),
                // иначе это тихий reload — пользователь остаётся на текущем контенте.
                initialError = uiState.uiTexts == null,
            ),
        )
    }

    private fun loadNextPage() {
        val tab = uiState.activeTab
        val state = uiState.activeTabState
        // Blocks a second request while one is running and stops paging past the end. For example,
        // with currentPage 1 the request asks for page 2 with PAGE_SIZE 20.
        if (state.isLoadingMore || !state.hasMorePages) return
        val nextPage = state.currentPage + 1
        val generation = initialGeneration
        push(
            updateTab(
                tab,
                state.copy(isLoadingMore = true, paginationError = null),
            ),
        )
        viewModelScope.launch {
            repository.getPage(tab, nextPage, PAGE_SIZE)
                .onSuccess { page ->
                    if (generation != initialGeneration) return@onSuccess
                    // Re-read instead of reusing the state captured above, because the tab may
                    // have changed while the request ran, for example through onReviewSubmitted
                    // filtering pending.
                    val current = tabStateOf(tab)
                    push(
                        updateTab(
                            tab,
                            current.copy(
                                isLoadingMore = false,
                                paginationError = null,
                                reviews = (current.reviews + page.reviews).toImmutableList(),
                                hasMorePages = page.hasMore,
                                currentPage = page.page,
                            ),
                        ),
                    )
                    // page.page comes from the response rather than nextPage, and it was stored as
                    // currentPage above, so the next request continues from what the repository
                    // returned.
                    analytics.pageLoad(tab, page.page)
                }
                .onFailure { throwable ->
                    val kind = if (throwable is ProfileReviewsException.InvalidPaginationParams) {
                        PaginationErrorKind.INVALID_PARAMS
                    } else {
                        PaginationErrorKind.GENERIC
                    }
                    push(
                        updateTab(
                            tab,
                            tabStateOf(tab).copy(
                                isLoadingMore = false,
                                paginationError = kind,
                            ),
                        ),
                    )
                }
        }
    }

    private fun switchTab(tab: ProfileReviewTab) {
        // Re-selecting the current tab sends no analytics and pushes nothing. Switching fetches
        // nothing either: the tab's already loaded list is shown.
        if (tab == uiState.activeTab) return
        analytics.tabSwitch(tab, countOf(tab))
        push(uiState.copy(activeTab = tab))
        if (uiState.activeTabState.reviews.isEmpty()) {
            analytics.emptyState(tab)
        }
    }

    /**
     * The local removal shows at once, and the Refresh that follows replaces both tabs with server
     * data as a reload that keeps the content visible. The count drops by one even if no loaded
     * review matched leadId, and a count of 0 stays 0 instead of becoming -1.
     */
    private fun onReviewSubmitted(leadId: Int) {
        // Удаляем запись из pending-таба локально и перезагружаем данные с сервера
        val filtered = uiState.pendingState.reviews
            .filterNot { it.leadId == leadId }
            .toImmutableList()
        push(
            uiState.copy(
                pendingState = uiState.pendingState.copy(reviews = filtered),
                pendingCount = (uiState.pendingCount - 1).coerceAtLeast(0),
            ),
        )
        onEvent(ProfileReviewsEvent.Refresh)
    }

    private fun refreshIfStale() {
        // Does nothing until a successful initial load has set lastFetchAt. For example, a fetch
        // at 0 and a resume at 3,600,000 gives a difference equal to the TTL, so a refresh starts.
        val last = uiState.lastFetchAt ?: return
        val now = currentTimeMillis()
        if (now - last >= REFRESH_TTL_MS) {
            onEvent(ProfileReviewsEvent.Refresh)
        }
    }

    private fun tabStateOf(tab: ProfileReviewTab): TabState = when (tab) {
        ProfileReviewTab.PENDING -> uiState.pendingState
        ProfileReviewTab.COMPLETED -> uiState.completedState
    }

    private fun countOf(tab: ProfileReviewTab): Int = when (tab) {
        ProfileReviewTab.PENDING -> uiState.pendingCount
        ProfileReviewTab.COMPLETED -> uiState.completedCount
    }

    /**
     * Builds a full state copy with only the given tab replaced. Callers still have to push it.
     */
    private fun updateTab(tab: ProfileReviewTab, newState: TabState): ProfileReviewsState =
        when (tab) {
            ProfileReviewTab.PENDING -> uiState.copy(pendingState = newState)
            ProfileReviewTab.COMPLETED -> uiState.copy(completedState = newState)
        }

    companion object {
        /**
         * getInitial takes no size, so this applies only to next-page requests.
         */
        private const val PAGE_SIZE = 20

        // 1 час
        private const val REFRESH_TTL_MS = 3_600_000L
    }
}
