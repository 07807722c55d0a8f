/*
 * Runs the seller's "my ads" screen. It turns each MyAdsEvent into state pushes and navigation
 * effects, loads and pages the ad list from SellerCabinetRepository, and runs bulk hide and delete
 * with a timed undo. Every filter change follows the same order: write the new activeFilters into
 * state, clear the selection, record or buffer analytics, then call loadMyAds, which cancels
 * in-flight loads and replaces the list. Analytics that need the resulting total count wait in
 * pending fields until a load succeeds, and a failed load drops them. Score and VAS impressions
 * are deduplicated through id sets and a flag kept in state.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.PostHogRemoteConfigType
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.model.FilterBottomSheetTexts
import com.syverix.sellercabinet.domain.model.FilterSheetButtons
import com.syverix.sellercabinet.domain.model.filters.Filters
import com.syverix.sellercabinet.domain.model.filters.MoreFiltersParams
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.PromotionType
import com.syverix.sellercabinet.domain.model.promotion.WalletServiceType
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.myads.BulkActionResultData
import com.syverix.sellercabinet.domain.repository.myads.UndoResultData
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryItem
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The init block starts a load as soon as the class is built, so repository, state manager and
 * dispatchers must be usable at construction. The analytics dependency is nullable, and every
 * tracking call here is skipped when it is null.
 */
class MyAdsViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: MyAdsStateManager,
    override val navManager: MyAdsNavigationManager,
    private val stringProvider: SellerCabinetStringProvider,
    private val featureToggleProvider: FeatureToggleProvider,
    private val analytics: SellerCabinetAnalytics?,
    private val dispatchers: DispatcherProvider,
) : ViewModel(),
    WithUIStateManger<MyAdsState>,
    WithNavigationManager<MyAdsEffect> {

    /**
     * Tagged logger, used for load-more failures and for keyword searches that get buffered.
     */
    private val logger = Logger.withTag("MyAdsViewModel")
    /**
     * Timer started by startUndoTimer that clears undoToken when the timeout ends. A new timer
     * cancels the previous one, and undoAction cancels it so the token is not cleared while the
     * undo request runs.
     */
    private var undoJob: Job? = null
    /**
     * Type of the most recent bulk action ("hide" or "delete"). It is set when the action starts
     * and is read only by undoAction for analytics. Nothing resets it, so it always holds the last
     * action started.
     */
    private var pendingBulkAction: String? = null

    /**
     * Дедупликация [SellerCabinetAnalytics.trackKeywordSearch] per phrase.
     */
    private var lastFiredKeyword: String = ""

    /**
     * Pending аналитика advanced-фильтров ([applyAdvancedFilters],
     * [applyMoreFiltersFromRepository]). Отправляется после успешной
     * загрузки с реальным `ads_total_count`. Snapshot хранит только флаги
     * применённых параметров.
     */
    private var pendingMoreFiltersApply: PendingMoreFilters? = null

    /**
     * Pending аналитика keyword search: пара phrase to phrase_last,
     * отправляется после успешной загрузки.
     */
    private var pendingKeywordSearch: Pair<String, String>? = null // phrase to phrase_last
    /**
     * Job of the current first-page load. Each loadMyAds call cancels the previous job before
     * launching a new one, and the isActive checks in its callbacks discard results from a
     * cancelled load, so only the latest filter set can write the list.
     */
    private var loadJob: Job? = null

    /**
     * Job для [loadMoreAds]. Отменяется в [loadMyAds]; повторный запуск
     * блокируется, пока job активен.
     */
    private var loadMoreJob: Job? = null

    /**
     * Счётчик consecutive-фейлов для [loadMoreAds]. После 3 провалов
     * обнуляем `next`. Сбрасывается на успехе и в [loadMyAds].
     */
    private var loadMoreFailures: Int = 0

    /** Номер последней загруженной страницы. */
    private var loadedPages: Int = 0

    /**
     * Holds only which advanced-filter fields were set at apply time. The keyword text itself
     * travels separately in pendingKeywordSearch.
     */
    private data class PendingMoreFilters(
        val keywordSet: Boolean,
        val locationSet: Boolean,
        val phoneSet: Boolean,
        val priceRangeSet: Boolean,
    )

    /**
     * Тип последней ошибки загрузки — для аналитики `screen_my_ads_retry_click`
     * ('http', 'network', 'parse', 'unknown').
     *
     * Сбрасывается на null при успешной загрузке.
     */
    private var lastErrorType: String? = null

    /**
     * Starts the first load through the same dispatcher the UI uses, so the initial load behaves
     * like a LoadMyAds event.
     */
    init {
        onEvent(MyAdsEvent.LoadMyAds)
    }

    /**
     * Single entry point for UI events. Most branches delegate to a private handler, and a few do
     * small inline work such as tracking followed by a navigation effect.
     */
    fun onEvent(event: MyAdsEvent) {
        when (event) {
            is MyAdsEvent.LoadMyAds -> loadMyAds()
            is MyAdsEvent.RetryLoad -> retryLoad()
            is MyAdsEvent.Refresh -> loadMyAds(isRefresh = true)
            is MyAdsEvent.LoadMore -> loadMoreAds()

            is MyAdsEvent.SelectAd -> toggleAdSelection(event.adId)
            is MyAdsEvent.SelectAll -> selectAll()
            is MyAdsEvent.DeselectAll -> deselectAll()

            is MyAdsEvent.FilterByStatus -> filterByStatus(event.statusKey)
            is MyAdsEvent.FilterByPromotions -> filterByPromotions(event.promotionKeys)
            is MyAdsEvent.FilterByCategories -> filterByCategories(event.categoryKeys)
            is MyAdsEvent.SetSort -> setSort(event.sortKey)
            is MyAdsEvent.ApplyAdvancedFilters -> applyAdvancedFilters(event)
            is MyAdsEvent.ApplyMoreFiltersFromRepository -> applyMoreFiltersFromRepository()

            is MyAdsEvent.ShowStatusSheet -> showStatusSheet()
            is MyAdsEvent.ShowPromotionSheet -> showPromotionSheet()
            is MyAdsEvent.ShowCategorySheet -> showCategorySheet()
            is MyAdsEvent.ShowSortSheet -> showSortSheet()

            is MyAdsEvent.HideSelectedAds -> hideSelectedAds()

            is MyAdsEvent.ShowDeleteConfirmation -> showDeleteConfirmation()
            is MyAdsEvent.ConfirmDeleteAds -> deleteSelectedAds()
            is MyAdsEvent.CancelDeleteConfirmation -> {
                // Cancelling the delete dialog only records analytics. Selection and list stay as
                // they were, so the user is back on the same selection.
                analytics?.trackBulkActionCancel("delete")
                analytics?.trackDialogDismiss(
                    screenName = "my_ads",
                    dialogName = "delete_confirm",
                    dismissType = event.reason,
                )
            }
            is MyAdsEvent.UndoAction -> undoAction()
            is MyAdsEvent.DismissSnackbar -> dismissSnackbar()
            is MyAdsEvent.ShowSnackbar -> showSnackbar(event.message)
            is MyAdsEvent.OnPackageApplySuccess -> onPackageApplySuccess(event.message)

            is MyAdsEvent.NavigateBack -> {
                analytics?.trackBackClick()
                navigate(MyAdsEffect.External.NavigateBack)
            }
            is MyAdsEvent.NavigateToAdDetails -> {
                trackAdCardClick(event.adId)
                navigate(MyAdsEffect.External.NavigateToAdDetails(event.adId))
            }
            is MyAdsEvent.NavigateToPromotion -> {
                // The entry source depends on the selection. With 2 ads selected the click counts
                // as "action_bar" with selectedCount 2; with none it counts as "header" with 0.
                val selected = getUiState().selectedCount
                val source = if (selected > 0) "action_bar" else "header"
                analytics?.trackPromotionEntryClick(
                    entrySource = source,
                    selectedCount = selected,
                )
                navigate(MyAdsEffect.Internal.NavigateToPromotion)
            }
            is MyAdsEvent.NavigateToMoreFilters -> {
                analytics?.trackFilterChipClick(filterType = "more")
                // Открытие экрана "Больше фильтров" — отдельное событие
                // `screen_my_ads_more_filters_open`.
                analytics?.trackMoreFiltersOpen()
                // Builds the more-filters payload from current state. A missing Filters falls back
                // to an empty Filters(), and missing sheet texts fall back to buttons with empty
                // labels, so the target screen always receives every non-optional field.
                val params = MoreFiltersParams(
                    filters = getUiState().filters ?: Filters(),
                    activeFilters = getUiState().activeFilters,
                    bottomSheetTexts = getUiState().uiTexts?.filterBottomSheet
                        ?: FilterBottomSheetTexts(
                            multiSelect = FilterSheetButtons("", ""),
                            singleSelect = FilterSheetButtons("", ""),
                        ),
                    screenTexts = getUiState().uiTexts?.screenMoreFilters,
                )
                // The params are serialized to a JSON string so they can ride inside the
                // navigation effect as a plain string argument.
                val encoded = Json.encodeToString(MoreFiltersParams.serializer(), params)
                navigate(MyAdsEffect.Internal.NavigateToMoreFilters(encoded))
            }
            is MyAdsEvent.NavigateToPackageApply -> {
                // Here the success template falls back to an empty string, whereas
                // navigateToVasRecommendation passes it on as nullable.
                navigate(
                    MyAdsEffect.Internal.NavigateToPackageApply(
                        packageId = event.packageId,
                        successMessageTemplate = getUiState().uiTexts?.snackbarSuccess?.promotionApplied.orEmpty(),
                    ),
                )
            }
            is MyAdsEvent.OnAdChanged -> loadMyAds(isRefresh = false)
            is MyAdsEvent.OnQuickFixSaved -> onQuickFixSaved(event)
            is MyAdsEvent.NavigateToVasRecommendation -> navigateToVasRecommendation(event)
            is MyAdsEvent.OnVasRecommendationShown -> onVasRecommendationShown(event)

            is MyAdsEvent.ScoreBadgeShown -> onScoreBadgeShown(event.adId)
            is MyAdsEvent.ScoreBadgeClicked -> onScoreBadgeClicked(event.adId)
            is MyAdsEvent.ScoreBannerShown -> onScoreBannerShown()
            is MyAdsEvent.ScoreBannerCtaClicked -> onScoreBannerCtaClicked()
            is MyAdsEvent.ScorePendingActionSet -> push(
                getUiState().copy(pendingScoreAction = PendingScoreAction(event.adId, event.fixKey, event.arm)),
            )
            is MyAdsEvent.ScorePendingActionCleared -> push(
                getUiState().copy(pendingScoreAction = null),
            )
        }
    }

    /** Атрибутирует завершение действия по score, если детали score объявления не заблокированы. */
    private fun attributeScoreActionCompleted(pending: PendingScoreAction, ads: List<MyAd>) {
        // Runs against the freshly reloaded list. If the ad is no longer in it, for example
        // because it was filtered out, no completion is tracked.
        val ad = ads.find { it.id == pending.adId } ?: return
        // A missing score, or a score whose details are locked, also stops attribution. The score
        // field itself is always sent as null.
        ad.listingScore?.takeIf { !it.detailLocked } ?: return
        analytics?.trackInsightActionCompleted(
            listingId = pending.adId,
            insightType = "listing_score",
            context = "cabinet",
            experimentArm = pending.arm,
            score = null,
            action = pending.fixKey,
        )
    }

    /**
     * indexOfFirst returns -1 for an unknown id, which is coerced to 0. In that case status and
     * price bucket are null, and hasPromotion falls back to the type of PromotionType.NONE.
     * Nothing is computed at all when analytics is null.
     */
    private fun trackAdCardClick(adId: Long) {
        val analytics = analytics ?: return
        val state = getUiState()
        val index = state.ads.indexOfFirst { it.id == adId }.coerceAtLeast(0)
        val ad = state.ads.find { it.id == adId }
        analytics.trackAdCardClick(
            adId = adId,
            status = ad?.status?.status,
            adIndex = index,
            hasPromotion = ad?.promotion?.type?.type ?: PromotionType.NONE.type,
            priceBucket = ad?.let { priceBucket(it.priceRaw) },
        )
    }

    /**
     * Emits two effects in order: first a tracking effect for the banner CTA with its list
     * position, then navigation to wallet pricing with the recommended VAS type converted to a
     * wallet slug.
     */
    private fun navigateToVasRecommendation(event: MyAdsEvent.NavigateToVasRecommendation) {
        navigate(
            MyAdsEffect.External.TrackVasBannerCtaClicked(
                adId = event.item.adId,
                vasType = event.item.recommendedVasType,
                positionIndex = event.positionIndex,
            ),
        )
        navigate(
            MyAdsEffect.Internal.NavigateToWalletPricing(
                serviceType = event.item.recommendedVasType.toWalletServiceTypeSlug(),
                serviceName = event.item.serviceName,
                adId = event.item.adId,
                successMessageTemplate = getUiState().uiTexts?.snackbarSuccess?.promotionApplied,
            ),
        )
    }

    /**
     * "vip" in any letter case maps to the PREMIUM_TOP slug. Any other value is looked up through
     * fromSlug with its original casing; its slug is used if the result is known, otherwise the
     * input comes back unchanged. For example, "VIP" gives the PREMIUM_TOP slug and an unknown
     * "xyz" gives "xyz".
     */
    private fun String.toWalletServiceTypeSlug(): String {
        val slug = lowercase()
        if (slug == "vip") return WalletServiceType.PREMIUM_TOP.slug
        return WalletServiceType.fromSlug(this).takeIf { it.isKnown }?.slug ?: this
    }

    /**
     * Sends the shown-tracking effect once per ad id. The id set lives in state and is emptied on
     * every successful loadMyAds, so a banner counts again after any reload.
     */
    private fun onVasRecommendationShown(event: MyAdsEvent.OnVasRecommendationShown) {
        if (event.item.adId in getUiState().shownVasAdIds) return
        push(getUiState().copy(shownVasAdIds = getUiState().shownVasAdIds + event.item.adId))
        navigate(
            MyAdsEffect.External.TrackVasBannerShown(
                adId = event.item.adId,
                vasType = event.item.recommendedVasType,
                positionIndex = event.positionIndex,
            ),
        )
    }

    /**
     * Same once-per-ad rule as the VAS banner, but shownScoreAdIds is cleared only when a load
     * succeeds with filters different from the previous session's. Refreshing with the same
     * filters does not re-send impressions.
     */
    private fun onScoreBadgeShown(adId: Long) {
        if (adId in getUiState().shownScoreAdIds) return
        push(getUiState().copy(shownScoreAdIds = getUiState().shownScoreAdIds + adId))
        analytics?.trackInsightImpression(
            listingId = adId,
            insightType = "listing_score",
            context = "cabinet",
            experimentArm = getUiState().experimentArm,
        )
    }

    /**
     * The click is tracked before the check below, so it is recorded even when the ad has no score
     * and nothing opens.
     */
    private fun onScoreBadgeClicked(adId: Long) {
        analytics?.trackInsightClick(
            listingId = adId,
            insightType = "listing_score",
            context = "cabinet",
            experimentArm = getUiState().experimentArm,
            fixKey = null,
        )
        if (getUiState().ads.none { it.id == adId && it.listingScore != null }) return
        // includeAdId keeps the clicked ad in the summary even when it has no recommendations, and
        // initialAdId makes the summary open on that ad.
        navigate(
            MyAdsEffect.Internal.NavigateToScoreSummary(
                items = scoreSummaryItems(includeAdId = adId),
                uiTexts = getUiState().sellerScore?.uiTexts.orEmpty(),
                experimentArm = getUiState().experimentArm,
                initialAdId = adId,
                paywallOptions = getUiState().sellerScore?.paywallOptions.orEmpty(),
            ),
        )
    }

    /**
     * Options are found by filtering the known categoryOptions, so keys missing from that list are
     * silently dropped. An empty key list clears the category filter and logs a reset instead of
     * buffering apply analytics.
     */
    private fun filterByCategories(categoryKeys: List<String>) {
        val previousKeys = getUiState().activeFilters.categories.map { it.key }
        val options = getUiState().categoryOptions.filter { it.key in categoryKeys }
        val updatedFilters = getUiState().activeFilters.copy(categories = options)
        push(
            getUiState().copy(
                activeFilters = updatedFilters,
                selectedAdIds = emptySet(),
                isAllSelected = false,
            ),
        )
        if (categoryKeys.isEmpty()) {
            analytics?.trackFilterReset(filterType = "category")
        } else {
            // Only keys that were not selected before are sent as option selects. The apply event
            // waits in pendingFilterApply until the reload succeeds; another filter change before
            // then overwrites it.
            emitOptionSelectDiff("category", previousKeys, categoryKeys)
            pendingFilterApply = "category" to categoryKeys
        }
        // The selection was cleared above because the reloaded list may no longer contain the
        // selected ads.
        loadMyAds()
    }

    /**
     * Works like filterByCategories, applied to promotion options and the "promotion" analytics
     * type.
     */
    private fun filterByPromotions(promotionKeys: List<String>) {
        val previousKeys = getUiState().activeFilters.promotions.map { it.key }
        val options = getUiState().promotionOptions.filter { it.key in promotionKeys }
        val updatedFilters = getUiState().activeFilters.copy(promotions = options)
        push(
            getUiState().copy(
                activeFilters = updatedFilters,
                selectedAdIds = emptySet(),
                isAllSelected = false,
            ),
        )
        if (promotionKeys.isEmpty()) {
            analytics?.trackFilterReset(filterType = "promotion")
        } else {
            emitOptionSelectDiff("promotion", previousKeys, promotionKeys)
            pendingFilterApply = "promotion" to promotionKeys
        }
        loadMyAds()
    }

    /**
     * Only selectable ads from pages already loaded are selected. Ads on pages not yet fetched are
     * not included, even though isAllSelected becomes true.
     */
    private fun selectAll() {
        val selectableIds = getUiState().ads
            .filter { it.isSelectable }
            .map { it.id }
            .toSet()

        push(
            getUiState().copy(
                selectedAdIds = selectableIds,
                isAllSelected = true,
            ),
        )
        analytics?.trackSelectAllClick(selectedCount = selectableIds.size)
    }

    /**
     * The banner impression is sent at most once per impression session. loadMyAds keeps the flag
     * across reloads with the same filters and resets it when the filters change.
     */
    private fun onScoreBannerShown() {
        if (getUiState().hasShownScoreBannerImpression) return
        push(getUiState().copy(hasShownScoreBannerImpression = true))
        analytics?.trackAggregateInsightImpression(
            insightType = "listing_score",
            context = "cabinet",
            experimentArm = getUiState().experimentArm,
        )
    }

    private fun onScoreBannerCtaClicked() {
        // First tries ads that have recommendations. If there are none, it falls back to every
        // scored ad. If that is still empty, nothing is tracked or opened.
        val items = scoreSummaryItems().ifEmpty { scoreSummaryItems(includeScoredWithoutRecommendations = true) }
        if (items.isEmpty()) return
        analytics?.trackAggregateInsightClick(
            insightType = "listing_score",
            context = "cabinet",
            experimentArm = getUiState().experimentArm,
        )
        navigate(
            MyAdsEffect.Internal.NavigateToScoreSummary(
                items = items,
                uiTexts = getUiState().sellerScore?.uiTexts.orEmpty(),
                experimentArm = getUiState().experimentArm,
                paywallOptions = getUiState().sellerScore?.paywallOptions.orEmpty(),
            ),
        )
    }

    /**
     * Keeps an ad only when it has a listingScore and that score has recommendations, belongs to
     * includeAdId, or the flag admits all scored ads. Example: A (score, 2 recommendations), B
     * (score, none) and C (no score) give [A] by default and [A, B] with the flag or includeAdId =
     * B, never C. Order follows the ad list.
     */
    private fun scoreSummaryItems(
        includeAdId: Long? = null,
        includeScoredWithoutRecommendations: Boolean = false,
    ): List<ListingScoreSummaryItem> = getUiState().ads.mapNotNull { ad ->
        val score = ad.listingScore?.takeIf {
            includeScoredWithoutRecommendations || it.recommendations.isNotEmpty() || ad.id == includeAdId
        } ?: return@mapNotNull null
        ListingScoreSummaryItem(
            adId = ad.id,
            adTitle = ad.title,
            score = score,
            adPrice = ad.price,
            adImageUrl = ad.imageUrl,
        )
    }

    /**
     * Reads the remote-config string of the inline VAS recommendations toggle. Only a value whose
     * config type reports isTest enables the feature.
     */
    private fun isVasRecommendationsTestVariant(): Boolean {
        val config = featureToggleProvider.getStringValue(
            toggle = FeatureToggle.PostHog.GeneralVasInlineRecommendations,
        )
        return PostHogRemoteConfigType.getType(config).isTest
    }

    /**
     * Reloads the first page for the current activeFilters and replaces the list. onLoaded
     * receives the loaded ads, or an empty list on failure, and is skipped if this load was
     * cancelled. isRefresh only changes which loading indicator is shown.
     */
    private fun loadMyAds(
        onLoaded: ((List<MyAd>) -> Unit)? = null,
        isRefresh: Boolean = false,
    ) {
        // Cancelling both jobs first keeps an older load or a stale next page from writing over
        // the new result. The failure count restarts because paging restarts from page one.
        loadJob?.cancel()
        loadMoreJob?.cancel()
        loadMoreFailures = 0
        // Filters are captured before launch, so the request uses the filters as they were at call
        // time even if state changes before the coroutine runs.
        val filters = getUiState().activeFilters
        // An impression session is identified by its filter set. Comparing against the filters of
        // the last successful load decides whether score impressions may be sent again.
        val opensNewImpressionSession = getUiState().impressionSessionFilters != filters
        loadJob = viewModelScope.launch(dispatchers.default) {
            // The previous error is cleared when loading starts, so a retry removes the error view
            // while the request runs.
            push(
                getUiState().copy(
                    // F5/PTR сохраняют список и используют pull indicator
                    // вместо полноэкранного спиннера.
                    isLoading = !isRefresh,
                    isLoadingMore = false,
                    isRefreshing = isRefresh,
                    error = null,
                ),
            )
            // A null cursor requests the first page.
            repository.getMyAds(filters, null).onSuccess { data ->
                if (!isActive) return@onSuccess
                // Recommendations are enabled only when the response has at least one item and the
                // user is in the test variant.
                val vasRecommendationsEnabled =
                    data.vasRecommendations?.items?.isNotEmpty() == true &&
                        isVasRecommendationsTestVariant()
                // Server-driven sections (filters, sorting, package section, config and texts)
                // keep their previous value when the response omits them. List, count, next, VAS
                // data and seller score are always replaced, and the selection is cleared.
                push(
                    getUiState().copy(
                        isLoading = false,
                        isRefreshing = false,
                        totalCount = data.count,
                        ads = data.ads,
                        next = data.next,
                        filters = data.filters ?: getUiState().filters,
                        sorting = data.sorting ?: getUiState().sorting,
                        packageSection = data.packageSection ?: getUiState().packageSection,
                        config = data.config ?: getUiState().config,
                        uiTexts = data.uiTexts ?: getUiState().uiTexts,
                        selectedAdIds = emptySet(),
                        isAllSelected = false,
                        vasRecommendations = data.vasRecommendations,
                        isVasRecommendationsEnabled = vasRecommendationsEnabled,
                        shownVasAdIds = emptySet(),
                        sellerScore = data.sellerScore,
                        experimentArm = data.sellerScore?.experimentArm,
                        shownScoreAdIds = if (opensNewImpressionSession) emptySet() else getUiState().shownScoreAdIds,
                        hasShownScoreBannerImpression =
                            !opensNewImpressionSession && getUiState().hasShownScoreBannerImpression,
                        impressionSessionFilters = filters,
                    ),
                )
                // loadedPages resets to 1, so the next load-more reports page 2.
                loadedPages = 1
                // Сброс lastErrorType на успехе.
                lastErrorType = null
                // Order matters. Page-load tracking reads the totalCount just pushed, and the
                // pending filter events are then sent with data.count as their total.
                trackLoadSuccess()
                flushPendingFilterAnalytics(data.count)
                onLoaded?.invoke(data.ads)
            }.onFailure { error ->
                if (!isActive) return@onFailure
                // A snackbar is set only for a refresh load while no undo token is pending.
                // Otherwise any existing snackbar, such as an undo message, is kept.
                val isFirstLoad =
                    isRefresh && getUiState().undoToken == null
                // The error text falls back to an empty string when the throwable has no message.
                // The error screen texts come from the string provider.
                push(
                    getUiState().copy(
                        isLoading = false,
                        isRefreshing = false,
                        error = error.message ?: "",
                        loadingErrorTitle = stringProvider.loadingErrorTitle,
                        loadingErrorDescription = stringProvider.loadingErrorDescription,
                        loadingErrorRetryButton = stringProvider.loadingErrorRetry,
                        snackbarMessage = if (isFirstLoad) {
                            stringProvider.loadingErrorDescription
                        } else {
                            getUiState().snackbarMessage
                        },
                    ),
                )
                // Besides sending the error event, this stores lastErrorType for a later retry
                // click.
                trackLoadFailure(error)
                // При failure отложенную аналитику фильтров сбрасываем.
                pendingFilterApply = null
                pendingMoreFiltersApply = null
                pendingKeywordSearch = null
                // Callers still run on failure, with an empty list. For onPackageApplySuccess this
                // means no score attribution happens.
                onLoaded?.invoke(emptyList())
            }
        }
    }

    /**
     * The retry event carries the category of the last failure, or "unknown" if none was recorded
     * since the last success. It then runs a normal full load.
     */
    private fun retryLoad() {
        analytics?.trackRetryClick(errorType = lastErrorType ?: "unknown")
        loadMyAds()
    }

    /**
     * Appends the next page using the stored next cursor. The job check blocks overlapping calls
     * even before the isLoadingMore flag is pushed inside the coroutine.
     */
    private fun loadMoreAds() {
        // Guard на активный `loadMoreJob`, затем на `isLoadingMore`/`hasMore`.
        if (loadMoreJob?.isActive == true) return
        if (getUiState().isLoadingMore || !getUiState().hasMore) return

        // The loading flag is pushed inside the coroutine, so the active-job check above is what
        // prevents a second start in the meantime.
        loadMoreJob = viewModelScope.launch(dispatchers.default) {
            push(getUiState().copy(isLoadingMore = true))

            // screen_my_ads_scrolling_down.page_number = номер следующей
            // страницы: loadedPages + 1.
            val nextPageNumber = loadedPages + 1
            // The page number is tracked before the request, so every attempt is reported,
            // including ones that fail.
            analytics?.trackMyAdsScrollingDown(pageNumber = nextPageNumber)

            // Filters and cursor are read from state at this point. A full load started meanwhile
            // cancels this job through loadMoreJob.
            repository.getMyAds(getUiState().activeFilters, getUiState().next).onSuccess { data ->
                if (!isActive) return@onSuccess
                // New ads whose id is already shown are dropped, so overlapping pages do not
                // duplicate cards. The id set is presized to the current list length.
                val existingIds = getUiState().ads.mapTo(HashSet(getUiState().ads.size)) { it.id }
                val distinctNewAds = data.ads.filter { it.id !in existingIds }
                push(
                    getUiState().copy(
                        isLoadingMore = false,
                        ads = getUiState().ads + distinctNewAds,
                        next = data.next,
                    ),
                )
                // loadedPages advances only on success, so a retried page is reported with the
                // same page number again.
                loadedPages = nextPageNumber
                // Сброс счётчика consecutive-фейлов на успехе.
                loadMoreFailures = 0
            }.onFailure { error ->
                if (!isActive) return@onFailure
                // После 3 consecutive-фейлов обнуляем `next` — pager остановится.
                loadMoreFailures++
                val giveUp = loadMoreFailures >= 3
                // Example of three failures in a row: the first and second keep next, the third
                // sets giveUp and next becomes null. Paging then stays stopped until loadMyAds
                // sets a new next and resets the count.
                logger.w(error) {
                    "loadMoreAds failed (${loadMoreFailures}x), giveUp=$giveUp"
                }
                push(
                    getUiState().copy(
                        isLoadingMore = false,
                        // Текущий список остаётся видимым; после giveUp обнуляем `next`.
                        next = if (giveUp) null else getUiState().next,
                    ),
                )
            }
        }
    }

    /**
     * Reports the page load with the total and the active-filter flag. An empty list also logs an
     * empty state that tells filtered-to-nothing ("no_filters_match") apart from having no ads
     * ("no_ads").
     */
    private fun trackLoadSuccess() {
        analytics?.trackMyAdsPageLoad(
            totalCount = getUiState().totalCount,
            hasActiveFilters = getUiState().hasAnyActiveFilters,
        )
        if (getUiState().ads.isEmpty()) {
            analytics?.trackEmptyStateView(
                scenario = if (getUiState().hasAnyActiveFilters) "no_filters_match" else "no_ads",
            )
        }
    }

    /**
     * Maps a throwable to (errorType, errorCode) from its class simple name, checked top-down so
     * the first match wins. Example: "HttpRequestTimeoutException" hits "Timeout" and gives
     * network/TIMEOUT, "SerializationException" gives parse/PARSE_ERROR, and a class without a
     * simple name gives unknown/UNKNOWN.
     */
    private fun classifyError(throwable: Throwable): Pair<String, String> {
        val name = throwable::class.simpleName ?: ""
        val message = throwable.message ?: ""
        return when {
            // Ktor HTTP-responses
            name.contains("ResponseException", ignoreCase = true) ||
                name.contains("ClientRequestException", ignoreCase = true) ||
                name.contains("ServerResponseException", ignoreCase = true) -> {
                // The code is the first HTTP_STATUS_REGEX match in the message, or "UNKNOWN" when
                // there is none.
                val match = HTTP_STATUS_REGEX.find(message)
                "http" to (match?.value ?: "UNKNOWN")
            }
            // Network-level issues.
            name.contains("Timeout", ignoreCase = true) -> "network" to "TIMEOUT"
            // "IO" is matched case-sensitively, unlike the other names here, so it matches names
            // such as "IOException" but not lowercase "io" inside words like "Serialization".
            name.contains("UnknownHost", ignoreCase = true) ||
                name.contains("Connect", ignoreCase = true) ||
                name.contains("IO") ||
                name.contains("Network", ignoreCase = true) -> "network" to "NO_INTERNET"
            // Schema mismatch / это parse-ошибки.
            name.contains("Serialization", ignoreCase = true) ||
                name.contains("Json", ignoreCase = true) -> "parse" to "PARSE_ERROR"
            else -> "unknown" to "UNKNOWN"
        }
    }

    /**
     * Stores the category for retryLoad before sending the error-view event with type and code.
     */
    private fun trackLoadFailure(throwable: Throwable) {
        val (errorType, errorCode) = classifyError(throwable)
        lastErrorType = errorType
        analytics?.trackErrorView(errorType = errorType, errorCode = errorCode)
    }

    /**
     * Отправляет отложенную аналитику фильтров после успешной загрузки
     * с фактическим `adsTotalCount`.
     */
    private fun flushPendingFilterAnalytics(adsTotalCount: Int) {
        // Each of the three pending slots is sent independently with the same total. All of them
        // are cleared afterwards, so a later success such as a pull-to-refresh does not send them
        // twice.
        pendingFilterApply?.let { (filterType, values) ->
            analytics?.trackFilterApply(
                filterType = filterType,
                values = values,
                adsTotalCount = adsTotalCount,
            )
        }
        pendingFilterApply = null

        pendingMoreFiltersApply?.let { pending ->
            analytics?.trackMoreFiltersApply(
                keywordSet = pending.keywordSet,
                locationSet = pending.locationSet,
                phoneSet = pending.phoneSet,
                priceRangeSet = pending.priceRangeSet,
                adsTotalCount = adsTotalCount,
            )
        }
        pendingMoreFiltersApply = null

        pendingKeywordSearch?.let { (phrase, phraseLast) ->
            analytics?.trackKeywordSearch(
                phrase = phrase,
                phraseLast = phraseLast,
                adsTotalCount = adsTotalCount,
            )
        }
        pendingKeywordSearch = null
    }

    /**
     * Last chip-filter change as (filterType, values), buffered until the next successful load. A
     * newer change overwrites it, and a failed load drops it.
     */
    private var pendingFilterApply: Pair<String, List<String>>? = null

    /**
     * Toggles the id in a copy of the selection. isAllSelected compares counts only; for example,
     * 3 selectable ads with 3 selected ids gives true.
     */
    private fun toggleAdSelection(adId: Long) {
        val currentSelected = getUiState().selectedAdIds.toMutableSet()
        if (adId in currentSelected) {
            currentSelected.remove(adId)
        } else {
            currentSelected.add(adId)
        }

        push(
            getUiState().copy(
                selectedAdIds = currentSelected,
                isAllSelected = currentSelected.size == getUiState().ads.count { it.isSelectable },
            ),
        )
        analytics?.trackSelectAd(adId = adId, selectedCount = currentSelected.size)
    }

    /**
     * Clears the selection without reloading, then tracks the click.
     */
    private fun deselectAll() {
        push(
            getUiState().copy(
                selectedAdIds = emptySet(),
                isAllSelected = false,
            ),
        )
        analytics?.trackDeselectAllClick()
    }

    /**
     * A key that is missing from statusOptions gives a null status, which clears the status filter
     * for the query while analytics still records a selection of that key.
     */
    private fun filterByStatus(statusKey: String?) {
        val status = statusKey?.let { key ->
            getUiState().statusOptions.find { it.key == key }
        }

        val updatedFilters = getUiState().activeFilters.copy(
            status = status,
        )
        push(
            getUiState().copy(
                activeFilters = updatedFilters,
                selectedAdIds = emptySet(),
                isAllSelected = false,
            ),
        )
        if (statusKey == null) {
            analytics?.trackFilterReset(filterType = "status")
        } else {
            // status — single-select, ровно одна опция за раз.
            analytics?.trackFilterOptionSelect(
                filterType = "status",
                optionKey = statusKey,
                optionsCount = 1,
            )
            // Status is single-select, so the buffered apply always carries exactly one value.
            pendingFilterApply = "status" to listOf(statusKey)
        }

        loadMyAds()
    }

    /**
     * The reset label falls back to an empty string when single-select sheet texts are missing.
     */
    private fun showStatusSheet() {
        analytics?.trackFilterChipClick(filterType = "status")
        navigate(
            MyAdsEffect.Internal.ShowStatusSheet(
                statuses = getUiState().statusOptions,
                selectedStatusKey = getUiState().activeFilters.status?.key,
                title = getUiState().statusFilterLabel,
                btnReset = getUiState().uiTexts?.filterBottomSheet?.singleSelect?.buttonReset.orEmpty(),
            ),
        )
    }

    /**
     * The currently selected promotion keys are passed in so the sheet opens with them checked.
     */
    private fun showPromotionSheet() {
        analytics?.trackFilterChipClick(filterType = "promotion")
        navigate(
            MyAdsEffect.Internal.ShowPromotionSheet(
                promotions = getUiState().promotionOptions,
                selectedPromotionKeys = getUiState().activeFilters.promotionKeys,
                title = getUiState().promotionFilterLabel,
                buttons = getUiState().uiTexts?.filterBottomSheet?.multiSelect,
            ),
        )
    }

    /**
     * An unknown key sets sort to null in the filters, while both analytics events still carry the
     * key that was passed in.
     */
    private fun setSort(sortKey: String) {
        val sortOption = getUiState().sortOptions.find { it.key == sortKey }

        val updatedFilters = getUiState().activeFilters.copy(
            sort = sortOption,
        )
        push(
            getUiState().copy(
                activeFilters = updatedFilters,
                selectedAdIds = emptySet(),
                isAllSelected = false,
            ),
        )
        // Sort = single-select: оба события шлём сразу.
        // 1) screen_my_ads_filter_option_select — единое правило для всех типов фильтров.
        analytics?.trackFilterOptionSelect(
            filterType = "sort",
            optionKey = sortKey,
            optionsCount = 1,
        )
        // 2) screen_my_ads_sort_select.
        analytics?.trackSortSelect(sortKey = sortKey)
        pendingFilterApply = "sort" to listOf(sortKey)

        loadMyAds()
    }

    /**
     * Шлёт `filter_option_select` на каждый новый key, появившийся
     * в multi-select выборе. `previousKeys` — состояние до мутации,
     * `newKeys` — после. Удаления событий не шлют.
     */
    private fun emitOptionSelectDiff(
        filterType: String,
        previousKeys: List<String>,
        newKeys: List<String>,
    ) {
        // Returns early when analytics is null. Example: previous [a, b] and new [b, c, d] send
        // events for c and d, each with optionsCount 3; removing a sends nothing.
        val analytics = analytics ?: return
        val added = newKeys.filter { key -> key !in previousKeys }
        if (added.isEmpty()) return
        added.forEach { key ->
            analytics.trackFilterOptionSelect(
                filterType = filterType,
                optionKey = key,
                optionsCount = newKeys.size,
            )
        }
    }

    /**
     * Opens the category sheet with the known options and the currently selected keys.
     */
    private fun showCategorySheet() {
        analytics?.trackFilterChipClick(filterType = "category")
        navigate(
            MyAdsEffect.Internal.ShowCategorySheet(
                categories = getUiState().categoryOptions,
                selectedCategoryKeys = getUiState().activeFilters.categoryKeys,
                title = getUiState().categoryFilterLabel,
                buttons = getUiState().uiTexts?.filterBottomSheet?.multiSelect,
            ),
        )
    }

    /**
     * The preselected key comes from currentSortOption in state, and the title falls back to an
     * empty string.
     */
    private fun showSortSheet() {
        analytics?.trackFilterChipClick(filterType = "sort")
        navigate(
            MyAdsEffect.Internal.ShowSortSheet(
                sortOptions = getUiState().sortOptions,
                selectedSortKey = getUiState().currentSortOption?.key,
                title = getUiState().uiTexts?.screenMyAds?.sortLabel.orEmpty(),
            ),
        )
    }

    /**
     * Location keys unknown to locationOptions are dropped. Keyword, phone and price bounds are
     * copied exactly as given, so a null clears that field.
     */
    private fun applyAdvancedFilters(event: MyAdsEvent.ApplyAdvancedFilters) {
        val selectedLocations = event.locationKeys.mapNotNull { key ->
            getUiState().locationOptions.find { it.key == key }
        }
        val updatedFilters = getUiState().activeFilters.copy(
            keyword = event.keyword,
            locations = selectedLocations,
            phone = event.phone,
            priceMin = event.priceMin,
            priceMax = event.priceMax,
        )
        push(
            getUiState().copy(
                activeFilters = updatedFilters,
                selectedAdIds = emptySet(),
                isAllSelected = false,
            ),
        )
        // Flags are derived from the applied values: a price range counts as set when either bound
        // is present.
        bufferMoreFiltersAnalytics(
            keyword = event.keyword,
            hasLocations = selectedLocations.isNotEmpty(),
            hasPhone = event.phone != null,
            hasPriceRange = event.priceMin != null || event.priceMax != null,
        )

        loadMyAds()
    }

    /**
     * Применяет фильтры, сохранённые в репозитории.
     */
    private fun applyMoreFiltersFromRepository() {
        // The repository's Filters replace the whole activeFilters value, including chip filters
        // such as status and sort, not only the advanced fields.
        val updatedFilters = repository.getFilters()
        push(
            getUiState().copy(
                activeFilters = updatedFilters,
                selectedAdIds = emptySet(),
                isAllSelected = false,
            ),
        )
        bufferMoreFiltersAnalytics(
            keyword = updatedFilters.keyword,
            hasLocations = updatedFilters.locations.isNotEmpty(),
            hasPhone = updatedFilters.phone != null,
            hasPriceRange = updatedFilters.priceMin != null || updatedFilters.priceMax != null,
        )
        loadMyAds()
    }

    /**
     * Сохраняем snapshot параметров advanced-фильтров; фактическую отправку
     * `screen_my_ads_keyword_search.phrase` делаем только после успешной загрузки.
     */
    private fun bufferMoreFiltersAnalytics(
        keyword: String?,
        hasLocations: Boolean,
        hasPhone: Boolean,
        hasPriceRange: Boolean,
    ) {
        // The flag snapshot is replaced on every call, even when no field is set, so the next
        // successful load sends it with all flags false.
        pendingMoreFiltersApply = PendingMoreFilters(
            keywordSet = !keyword.isNullOrBlank(),
            locationSet = hasLocations,
            phoneSet = hasPhone,
            priceRangeSet = hasPriceRange,
        )

        // A keyword search is buffered only for a non-blank phrase that differs from the last
        // buffered one; for example, applying "bike" twice buffers a single search.
        // lastFiredKeyword changes at buffering time, not when the event is sent.
        if (!keyword.isNullOrBlank() && keyword != lastFiredKeyword) {
            val phraseLast = extractPhraseLast(keyword)
            pendingKeywordSearch = keyword to phraseLast
            lastFiredKeyword = keyword
            logger.i { "trackKeywordSearch buffered: phrase=\"$keyword\", phrase_last=\"$phraseLast\"" }
        }
    }

    /**
     * pendingBulkAction and the click event are recorded synchronously, and the selected ids are
     * read inside the coroutine. A Success result shows a snackbar, stores an undo token and its
     * timeout, starts the timer and reloads. An Error result or a thrown failure only shows a
     * message and keeps the selection.
     */
    private fun hideSelectedAds() {
        val count = getUiState().selectedCount
        pendingBulkAction = "hide"
        analytics?.trackBulkActionClick(actionType = "hide", selectedCount = count)
        viewModelScope.launch(dispatchers.default) {
            val adIds = getUiState().selectedAdIds.toList()
            repository.hideAds(adIds).onSuccess { result ->
                when (result) {
                    is BulkActionResultData.Success -> {
                        val text = getUiState().uiTexts?.snackbarSuccess
                        // Exactly one affected ad uses the singular text. Otherwise "{n}" in the
                        // plural text is replaced with the count; for example, 4 gives the plural
                        // text with "4".
                        val message = if (result.affectedCount == 1) {
                            text?.hideSingle.orEmpty()
                        } else {
                            text?.hidePlural.orEmpty().replace("{n}", result.affectedCount.toString())
                        }
                        push(
                            getUiState().copy(
                                selectedAdIds = emptySet(),
                                isAllSelected = false,
                                snackbarMessage = message,
                                undoToken = result.undoToken,
                                undoTimeoutSeconds = getUiState().config?.undoTimeoutSeconds ?: 5,
                            ),
                        )
                        analytics?.trackBulkActionSuccess(
                            actionType = "hide",
                            affectedCount = result.affectedCount,
                        )
                        analytics?.trackToastShow(
                            screenName = "my_ads",
                            message = "success",
                            actionLabel = "hide",
                        )
                        // The timer starts before the reload, and loadMyAds leaves undoToken
                        // alone, so the undo window continues across the refreshed list.
                        startUndoTimer()
                        loadMyAds()
                    }
                    is BulkActionResultData.Error -> {
                        // The server's error message is shown as is, and the same text is sent as
                        // the analytics error type.
                        push(
                            getUiState().copy(snackbarMessage = result.message),
                        )
                        analytics?.trackBulkActionError(
                            actionType = "hide",
                            errorType = result.message,
                        )
                        analytics?.trackToastShow(
                            screenName = "my_ads",
                            message = "error",
                            actionLabel = "hide",
                        )
                    }
                }
            }.onFailure { throwable ->
                push(
                    getUiState().copy(snackbarMessage = stringProvider.loadingErrorDescription),
                )
                // For thrown failures the analytics error type is the throwable's class simple
                // name, and the user sees the generic loading-error description.
                analytics?.trackBulkActionError(
                    actionType = "hide",
                    errorType = throwable::class.simpleName,
                )
                analytics?.trackToastShow(
                    screenName = "my_ads",
                    message = "error",
                    actionLabel = "hide",
                )
            }
        }
    }

    /**
     * Does nothing, not even analytics, when uiTexts carries no delete-dialog texts.
     */
    private fun showDeleteConfirmation() {
        val dialogTexts = getUiState().uiTexts?.dialogDelete ?: return
        analytics?.trackBulkActionClick(
            actionType = "delete",
            selectedCount = getUiState().selectedCount,
        )
        analytics?.trackDialogView(
            screenName = "my_ads",
            dialogName = "delete_confirm",
        )
        navigate(
            MyAdsEffect.Internal.ShowDeleteConfirmation(
                count = getUiState().selectedCount,
                texts = dialogTexts,
            ),
        )
    }

    /**
     * Follows the same flow as hideSelectedAds, with delete texts and analytics.
     */
    private fun deleteSelectedAds() {
        val count = getUiState().selectedCount
        pendingBulkAction = "delete"
        analytics?.trackBulkActionConfirm(actionType = "delete", selectedCount = count)
        viewModelScope.launch(dispatchers.default) {
            val adIds = getUiState().selectedAdIds.toList()
            repository.deleteAds(adIds).onSuccess { result ->
                when (result) {
                    is BulkActionResultData.Success -> {
                        val text = getUiState().uiTexts?.snackbarSuccess
                        val message = if (result.affectedCount == 1) {
                            text?.deleteSingle.orEmpty()
                        } else {
                            text?.deletePlural.orEmpty().replace("{n}", result.affectedCount.toString())
                        }
                        push(
                            getUiState().copy(
                                selectedAdIds = emptySet(),
                                isAllSelected = false,
                                snackbarMessage = message,
                                undoToken = result.undoToken,
                                undoTimeoutSeconds = getUiState().config?.undoTimeoutSeconds ?: 5,
                            ),
                        )
                        analytics?.trackBulkActionSuccess(
                            actionType = "delete",
                            affectedCount = result.affectedCount,
                        )
                        analytics?.trackToastShow(
                            screenName = "my_ads",
                            message = "success",
                            actionLabel = "delete",
                        )
                        // Unlike hide, the undo timer starts only when the server returned an undo
                        // token.
                        if (result.undoToken != null) {
                            startUndoTimer()
                        }
                        loadMyAds()
                    }
                    is BulkActionResultData.Error -> {
                        push(
                            getUiState().copy(snackbarMessage = result.message),
                        )
                        analytics?.trackBulkActionError(
                            actionType = "delete",
                            errorType = result.message,
                        )
                        analytics?.trackToastShow(
                            screenName = "my_ads",
                            message = "error",
                            actionLabel = "delete",
                        )
                    }
                }
            }.onFailure { throwable ->
                push(
                    getUiState().copy(snackbarMessage = stringProvider.loadingErrorDescription),
                )
                analytics?.trackBulkActionError(
                    actionType = "delete",
                    errorType = throwable::class.simpleName,
                )
                analytics?.trackToastShow(
                    screenName = "my_ads",
                    message = "error",
                    actionLabel = "delete",
                )
            }
        }
    }

    /**
     * Requires a pending undoToken. The action type defaults to "delete" when no bulk action has
     * run. Every outcome clears the token; only Success reloads the list, and only Error leaves a
     * message on screen.
     */
    private fun undoAction() {
        val token = getUiState().undoToken ?: return
        val actionType = pendingBulkAction ?: "delete"
        analytics?.trackUndoClick(actionType = actionType, undoToken = token)
        // Cancelling the timer first keeps it from nulling the token in state while the request
        // runs. The token was already captured above.
        undoJob?.cancel()
        viewModelScope.launch(dispatchers.default) {
            repository.undoAction(token).onSuccess { result ->
                when (result) {
                    is UndoResultData.Success -> {
                        push(
                            getUiState().copy(
                                snackbarMessage = null,
                                undoToken = null,
                            ),
                        )
                        // The reload brings the restored ads back into the list.
                        loadMyAds()
                    }
                    is UndoResultData.Expired -> {
                        push(
                            getUiState().copy(
                                snackbarMessage = null,
                                undoToken = null,
                            ),
                        )
                    }
                    is UndoResultData.Error -> {
                        push(
                            getUiState().copy(
                                snackbarMessage = result.message,
                                undoToken = null,
                            ),
                        )
                    }
                }
            }.onFailure {
                push(
                    getUiState().copy(
                        snackbarMessage = null,
                        undoToken = null,
                    ),
                )
            }
        }
    }

    /**
     * Launched without the injected dispatcher. Example: undoTimeoutSeconds 5 gives a 5000 ms
     * delay, after which only undoToken is cleared and the snackbar message is left as it is.
     */
    private fun startUndoTimer() {
        undoJob?.cancel()
        undoJob = viewModelScope.launch {
            delay(getUiState().undoTimeoutSeconds * 1000L)
            push(
                getUiState().copy(
                    undoToken = null,
                ),
            )
        }
    }

    /**
     * Clears only the message. A pending undo token stays until its timer or an undo clears it.
     */
    private fun dismissSnackbar() {
        push(
            getUiState().copy(snackbarMessage = null),
        )
    }

    /**
     * Used for messages that come from outside this class, and tracked as an "info" toast with no
     * action label.
     */
    private fun showSnackbar(message: String) {
        push(
            getUiState().copy(snackbarMessage = message),
        )
        analytics?.trackToastShow(
            screenName = "my_ads",
            message = "info",
            actionLabel = null,
        )
    }

    /**
     * Completion is tracked right away with the event's key as the action, unlike a package apply,
     * which waits for the reload before attributing.
     */
    private fun onQuickFixSaved(event: MyAdsEvent.OnQuickFixSaved) {
        analytics?.trackInsightActionCompleted(
            listingId = event.adId,
            insightType = "listing_score",
            context = "cabinet",
            experimentArm = getUiState().experimentArm,
            score = null,
            action = event.fixKey,
        )
        // score пересчитался -> перечитываем список.
        loadMyAds()
    }

    /**
     * The pending score action is read into a local before state clears it, so the callback still
     * has it after the push. Attribution waits for the reload so the ad's fresh listingScore
     * decides whether details are locked.
     */
    private fun onPackageApplySuccess(message: String) {
        // Pending score-действие атрибутируется после перезагрузки списка.
        val pending = getUiState().pendingScoreAction
        push(
            getUiState().copy(
                snackbarMessage = message,
                pendingScoreAction = null,
            ),
        )
        analytics?.trackToastShow(
            screenName = "my_ads",
            message = "success",
            actionLabel = "promote",
        )
        // The callback runs only if this load is not cancelled. On failure it receives an empty
        // list, so no completion is recorded.
        loadMyAds(onLoaded = { loadedAds ->
            if (pending != null) {
                attributeScoreActionCompleted(pending, loadedAds)
            }
        })
    }
}
