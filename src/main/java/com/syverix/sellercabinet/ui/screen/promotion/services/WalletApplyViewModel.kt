/*
 * Drives a screen that loads a paged list of ads for one promotion service, along with service and
 * wallet data, and lets the user pick ads before moving on to pricing. On creation it writes the
 * service type into state and starts the first load. UI events enter through onEvent, and each
 * handler reads and pushes the shared uiState or emits a navigation effect. All loads share one
 * tracked job: a reset cancels the running load, while a load-more appends the next page and drops
 * duplicate ids.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class WalletApplyViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: WalletApplyStateManager,
    override val navManager: WalletApplyNavigationManager,
    private val params: WalletApplyParams,
    private val stringProvider: SellerCabinetStringProvider,
    private val analytics: SellerCabinetAnalytics? = null,
) : ViewModel(),
    WithUIStateManger<WalletApplyState>,
    WithNavigationManager<WalletApplyEffect> {

    private val logger = Logger.withTag("WalletApplyViewModel")
    /**
     * Set on the first successful load, so the page-load analytics event fires once per ViewModel
     * and is not sent again by later reloads or re-sorts.
     */
    private var pageLoadTracked = false
    // Recommendation preselection is applied only once per screen session
    private var recommendationPreselectApplied = false
    /**
     * Holds the latest load. A reset cancels it, and loadMore checks it so only one page request
     * runs at a time.
     */
    private var loadJob: Job? = null

    init {
        // The service type goes into state before the first load starts, so state carries it from
        // the beginning.
        push(uiState.copy(serviceType = params.serviceType))
        onEvent(WalletApplyEvent.LoadWalletAds)
    }

    fun onEvent(event: WalletApplyEvent) {
        when (event) {
            WalletApplyEvent.LoadWalletAds -> loadWalletAds()
            WalletApplyEvent.LoadMore -> loadMore()
            is WalletApplyEvent.ToggleAdSelection -> toggleAdSelection(event.adId)
            WalletApplyEvent.ToggleSelectAll -> toggleSelectAll()
            WalletApplyEvent.ShowSortSheet -> showSortSheet()
            is WalletApplyEvent.SetSort -> setSort(event.sortKey)
            WalletApplyEvent.ProceedToPricing -> proceedToPricing()
            WalletApplyEvent.NavigateBack -> navigate(WalletApplyEffect.NavigateBack)
            is WalletApplyEvent.NavigateToAdDetails -> navigate(WalletApplyEffect.NavigateToAdDetails(event.adId))
        }
    }

    /**
     * With resetPagination true it fetches page 1 and replaces the list; with false it appends the
     * next page. preserveSelection matters only on a reset.
     */
    fun loadWalletAds(resetPagination: Boolean = true, preserveSelection: Boolean = false) {
        logger.d { "loadWalletAds called, serviceType=${params.serviceType}, reset=$resetPagination" }
        // Capture the current selection before the coroutine so a re-sort can keep it
        val selectionBeforeLoad = uiState.selectedAdIds
        // Only a reset cancels. loadMore starts a non-reset load only when no job is active, so
        // there is nothing to cancel in that case.
        if (resetPagination) loadJob?.cancel()
        loadJob = viewModelScope.launch {
            push(
                uiState.copy(
                    isLoading = resetPagination,
                    isLoadingMore = !resetPagination,
                    error = if (resetPagination) null else uiState.error,
                    isLoadError = if (resetPagination) false else uiState.isLoadError,
                ),
            )
            // Example: after page 2 returns hasMore, nextPage is 3 and a load-more requests 3. A
            // missing nextPage falls back to 1.
            val page = if (resetPagination) 1 else uiState.nextPage ?: 1
            repository.getWalletAds(
                serviceType = params.serviceType,
                page = page,
                sort = uiState.currentSortKey,
                recommendationId = params.recommendationId,
            ).onSuccess { response ->
                push(
                    uiState.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        ads = if (resetPagination) response.ads else (uiState.ads + response.ads).distinctBy { it.id },
                        // If preserveSelection — keep selected ads that are still in the loaded list
                        selectedAdIds = when {
                            // Appending a page keeps the selection unchanged.
                            !resetPagination -> uiState.selectedAdIds
                            preserveSelection -> {
                                val newIds = response.ads.map { it.id }.toSet()
                                // Only the freshly loaded first page counts. Example: selected
                                // {1,2,5} and new ids {2,5,9} give {2,5}; a selected ad on a later
                                // page is dropped.
                                selectionBeforeLoad.intersect(newIds)
                            }
                            // When landing from recommendations, select all loaded ads once per screen session
                            params.recommendationId != null && !recommendationPreselectApplied -> {
                                // The flag is set only on success. A failed first load followed by
                                // a retry still preselects, but any reset after that clears the
                                // selection.
                                recommendationPreselectApplied = true
                                response.ads.map { it.id }.toSet()
                            }
                            else -> emptySet()
                        },
                        service = response.service,
                        wallet = response.wallet,
                        hasMore = response.hasMore,
                        nextPage = if (response.hasMore) page + 1 else null,
                        sortOptions = response.sorting.options,
                        currentSortKey = response.sorting.current,
                        uiTexts = response.uiTexts,
                        error = null,
                        isLoadError = false,
                    ),
                )
                logger.d { "loaded ${response.ads.size} ads, total in state: ${uiState.ads.size}" }

                // Аналитика: загрузка страницы
                if (!pageLoadTracked) {
                    pageLoadTracked = true
                    // The reported balance is 0.0 when the response has no wallet.
                    analytics?.trackWalletApplyPageLoad(params.serviceType, response.wallet?.balance ?: 0.0)
                }
            }.onFailure { error ->
                // A load cancelled by a newer reset must not push its cancellation as an error.
                ensureActive()
                // A cancelled job throws at ensureActive above, so it never reaches this line. A
                // failed page append sets isLoadError false, which keeps the list shown with only
                // the error message set.
                logger.e(error) { "loadWalletAds failed: ${error.message}" }
                push(
                    uiState.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        error = error.message,
                        isLoadError = resetPagination,
                        loadingErrorTitle = stringProvider.loadingErrorTitle,
                        loadingErrorDescription = stringProvider.loadingErrorDescription,
                        loadingErrorRetryButton = stringProvider.loadingErrorRetry,
                    ),
                )
            }
        }
    }

    // region ===== Event Handlers =====

    private fun loadMore() {
        // Blocks overlapping requests and stops once the server reports no more pages.
        if (loadJob?.isActive != true && !uiState.isLoadingMore && uiState.hasMore) {
            loadWalletAds(resetPagination = false)
        }
    }

    private fun toggleAdSelection(adId: Long) {
        // Each tap flips membership of the ad's id, so a second tap removes what the first added.
        val newSelection = if (adId in uiState.selectedAdIds) {
            uiState.selectedAdIds - adId
        } else {
            uiState.selectedAdIds + adId
        }
        // Analytics runs after the push, so it reports the new selection size.
        push(uiState.copy(selectedAdIds = newSelection))

        // Аналитика: выбор объявления
        analytics?.trackWalletAdSelect(params.serviceType, adId, newSelection.size)
    }

    private fun toggleSelectAll() {
        if (uiState.isAllSelected) {
            push(uiState.copy(selectedAdIds = emptySet()))
        } else {
            // Selects only ads already loaded; ads on pages not yet fetched are not included.
            val allIds = uiState.ads.map { it.id }.toSet()
            push(uiState.copy(selectedAdIds = allIds))
        }
    }

    private fun showSortSheet() {
        // No sheet opens until a load has supplied sort options.
        if (uiState.sortOptions.isEmpty()) return
        navigate(
            WalletApplyEffect.ShowSortSheet(
                sortOptions = uiState.sortOptions,
                selectedSortKey = uiState.currentSortKey,
                title = uiState.sortLabel,
            ),
        )
    }

    private fun setSort(sortKey: String) {
        // Picking the current key does nothing, which avoids a needless reload.
        if (sortKey == uiState.currentSortKey) return
        // The key is pushed first because the load reads uiState.currentSortKey for its request.
        // The response then replaces it with the sort the server reports.
        push(uiState.copy(currentSortKey = sortKey))
        // Keep the current selection when re-sorting
        loadWalletAds(resetPagination = true, preserveSelection = true)
    }

    fun proceedToPricing() {
        // Nothing happens while no ad is selected.
        if (uiState.selectedAdIds.isEmpty()) return

        // Аналитика: переход к расчёту
        analytics?.trackWalletPricingOpen(params.serviceType, uiState.selectedAdIds.size)

        // The source tag is set only when the screen was opened with a recommendation id;
        // otherwise it is null.
        navigate(
            WalletApplyEffect.NavigateToPricing(
                serviceType = params.serviceType,
                serviceName = uiState.serviceName,
                selectedAdIds = uiState.selectedAdIds.toList(),
                walletBalance = uiState.wallet?.balance ?: 0.0,
                walletBalanceFormatted = uiState.walletBalanceFormatted,
                source = if (params.recommendationId != null) "promotion_recommendation" else null,
            ),
        )
    }

    // endregion
}
