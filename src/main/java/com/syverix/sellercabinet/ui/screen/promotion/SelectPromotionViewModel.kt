/*
 * Runs the promotion selection screen. It loads the promotion hub from the repository when the
 * view model is created and on every reload, drops blocks hidden by a feature toggle, and pushes
 * the result into UI state. UI events arrive through onEvent, which updates state, emits
 * navigation effects or reports analytics. A click on a recommendation records attribution fields,
 * which a later purchase-completed event reads to report time to purchase and then clears.
 * Analytics card positions are read from the blocks currently in UI state, so they are null until
 * a load has succeeded.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.sellercabinet.domain.analytics.PromotionRecommendationAnalyticsTracker
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.model.promotion.PackagesBlock
import com.syverix.sellercabinet.domain.model.promotion.PromotionBlock
import com.syverix.sellercabinet.domain.model.promotion.RecommendationOrigin
import com.syverix.sellercabinet.domain.model.promotion.RecommendedAction
import com.syverix.sellercabinet.domain.model.promotion.RecommendedActionsBlock
import com.syverix.sellercabinet.domain.model.promotion.WalletServicesBlock
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push

import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectPromotionViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: SelectPromotionStateManager,
    override val navManager: SelectPromotionNavigationManager,
    private val featureToggleProvider: FeatureToggleProvider,
    private val analytics: SellerCabinetAnalytics?,
    private val recommendationAnalytics: PromotionRecommendationAnalyticsTracker?,
) : ViewModel(),
    WithUIStateManger<PromotionState>,
    WithNavigationManager<SelectPromotionEffect> {

    private val logger = Logger.withTag("SelectPromotionViewModel")

    /**
     * Ids of recommendation actions already reported as shown, so each card's impression is
     * reported once per load; LoadData clears it so a reload reports impressions again.
     */
    private val firedImpressions = mutableSetOf<String>()

    // Атрибуция конверсии: id рекомендации, от которой пришёл пользователь в оплату.
    // Захватывается при клике на карточку/CTA, сбрасывается после завершённой покупки.
    private var currentRecommendationId: String? = null
    private var currentRecommendationOrigin: RecommendationOrigin? = null
    private var currentRecommendationAction: RecommendedAction? = null
    /**
     * Taken from the monotonic time source, so the elapsed time does not change when the wall
     * clock is adjusted.
     */
    private var currentRecommendationStartedAt: TimeMark? = null

    /**
     * Kept as a field so captureAttribution and handlePurchaseCompleted measure against the same
     * source.
     */
    private val timeSource: TimeSource = TimeSource.Monotonic

    init {
        // Loading starts as soon as the view model is created, before any event arrives.
        loadPromotionHub()
    }

    fun onEvent(event: SelectPromotionEvent) {
        when (event) {
            is SelectPromotionEvent.LoadData -> {
                // Cleared before the reload so cards shown again after the refresh produce fresh
                // impressions.
                firedImpressions.clear()
                loadPromotionHub()
            }

            is SelectPromotionEvent.OnRecommendationCardImpression ->
                trackRecommendationImpression(event.action)

            is SelectPromotionEvent.OnRecommendationCardClick ->
                handleRecommendationCardClick(event.action)

            is SelectPromotionEvent.OnRecommendationCtaClick ->
                handleRecommendationCtaClick(event.action)

            is SelectPromotionEvent.OnPurchaseCompletedFromRecommendation ->
                handlePurchaseCompleted(event.adId, event.payValue, event.periodDays)

            is SelectPromotionEvent.ShowSuccessMessage -> {
                push(getUiState().copy(successMessage = event.message))
            }

            is SelectPromotionEvent.ConsumeSuccessMessage -> {
                // Pushes only when a message is present, which avoids emitting an identical state
                // when the message was already consumed.
                if (getUiState().successMessage != null) {
                    push(getUiState().copy(successMessage = null))
                }
            }

            is SelectPromotionEvent.NavigateBack -> {
                navigate(SelectPromotionEffect.NavigateBack)
            }

            is SelectPromotionEvent.SelectPackage -> {
                val blocks = getUiState().blocks
                val packagesBlock = blocks
                    .asSequence()
                    .filterIsInstance<PackagesBlock>()
                    .firstOrNull()
                // Only the first packages block is searched. The position is null when there is no
                // such block or the id is absent; for example, a package in the third slot gives
                // 2.
                val position = packagesBlock?.packages
                    ?.indexOfFirst { it.id == event.pkg.id }
                    ?.takeIf { it >= 0 }
                analytics?.trackPackageSelect(event.pkg.id, event.pkg.name, position)
                navigate(SelectPromotionEffect.NavigateToPackageApply(event.pkg.id))
            }

            is SelectPromotionEvent.SelectWalletService -> {
                val blocks = getUiState().blocks
                // Matches by service type slug in the first wallet services block; the result is
                // null when the block is missing or holds no matching service.
                val walletBlockIndex = blocks
                    .asSequence()
                    .filterIsInstance<WalletServicesBlock>()
                    .firstOrNull()
                    ?.walletServices
                    ?.indexOfFirst { it.type.slug == event.service.type.slug }
                    ?.takeIf { it >= 0 }
                analytics?.trackWalletServiceSelect(event.service.type.slug, walletBlockIndex)
                navigate(SelectPromotionEffect.NavigateToWalletApply(event.service.type.slug))
            }
        }
    }

    private fun loadPromotionHub() {
        // The first push clears the old blocks and sets both loading flags, so the screen never
        // shows stale blocks during a reload. On failure the blocks stay empty and only the flags
        // change.
        viewModelScope.launch(Dispatchers.Default) {
            push(getUiState().copy(blocks = emptyList(), isLoading = true, isLoadingBlocks = true, isError = false))
            repository.getPromotionHub().onSuccess { response ->
                logger.d { "PromotionHub loaded: ${response.blocks.size} blocks" }
                // Filtering before the push keeps hidden blocks out of UI state entirely, so
                // cardPosition and the CTA handler cannot find a toggled-off recommendations
                // block.
                val visibleBlocks = response.blocks.filter { isBlockVisible(it) }
                push(
                    getUiState().copy(
                        blocks = visibleBlocks,
                        isLoading = false,
                        isLoadingBlocks = false,
                        isError = false,
                        uiTexts = response.uiTexts,
                    ),
                )
                // The counts cover only the visible blocks.
                trackHubPageLoad(visibleBlocks)
            }.onFailure { error ->
                logger.e(error) { "Failed to load PromotionHub" }
                push(getUiState().copy(isLoading = false, isLoadingBlocks = false, isError = true))
            }
        }
    }

    /**
     * Only the recommended actions block is gated; every other block type is always shown.
     */
    private fun isBlockVisible(block: PromotionBlock): Boolean =
        when (block) {
            is RecommendedActionsBlock -> isRecommendedActionsEnabled()
            else -> true
        }

    private fun isRecommendedActionsEnabled(): Boolean =
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.RecommendedActions)

    private fun trackRecommendationImpression(action: RecommendedAction) {
        // add returns true only for an id not yet in the set, which suppresses repeat impressions.
        if (firedImpressions.add(action.id)) {
            recommendationAnalytics?.trackShown(action, cardPosition(action))
        }
    }

    private fun handleRecommendationCardClick(action: RecommendedAction) {
        captureAttribution(action, RecommendationOrigin.CARD)
        recommendationAnalytics?.trackCardClicked(action, cardPosition(action))
        // A card click opens wallet apply with the recommendation id. A CTA click goes to pricing
        // instead, carrying the ads and the wallet balance.
        navigate(
            SelectPromotionEffect.NavigateToWalletApplyFromRecommendation(
                serviceType = action.cta.serviceType.slug,
                recommendationId = action.id,
            ),
        )
    }

    private fun handleRecommendationCtaClick(action: RecommendedAction) {
        captureAttribution(action, RecommendationOrigin.CTA)
        recommendationAnalytics?.trackCtaClicked(action, cardPosition(action))
        // Without a recommendations block in state, the CTA click still records attribution and
        // analytics but does not navigate.
        val block = getUiState().blocks
            .filterIsInstance<RecommendedActionsBlock>()
            .firstOrNull() ?: return
        navigate(
            SelectPromotionEffect.NavigateToWalletPricingFromRecommendation(
                serviceType = action.cta.serviceType.slug,
                serviceName = action.cta.serviceName,
                selectedAdIds = action.cta.adIds.toList(),
                walletBalance = block.walletBalance,
                walletBalanceFormatted = block.walletBalanceFormatted,
            ),
        )
    }

    private fun handlePurchaseCompleted(adId: Long, payValue: Double, periodDays: Int) {
        // A purchase event with no prior recommendation click is ignored; both the action and the
        // origin must be set.
        val action = currentRecommendationAction ?: return
        val origin = currentRecommendationOrigin ?: return
        val startedAt = currentRecommendationStartedAt
        // Truncated to whole seconds, so 95.7 s gives 95; the value is 0 when no start mark
        // exists.
        val timeToPurchase = startedAt?.elapsedNow()?.inWholeSeconds ?: 0L
        recommendationAnalytics?.trackPurchaseCompleted(
            action = action,
            adId = adId,
            payValue = payValue,
            periodDays = periodDays,
            timeToPurchaseSeconds = timeToPurchase,
            origin = origin,
        )
        // All four fields are cleared, so a second purchase event is not attributed to the same
        // recommendation.
        currentRecommendationId = null
        currentRecommendationOrigin = null
        currentRecommendationAction = null
        currentRecommendationStartedAt = null
    }

    /**
     * A later click overwrites the earlier attribution, so the last clicked recommendation gets
     * the purchase.
     */
    private fun captureAttribution(action: RecommendedAction, origin: RecommendationOrigin) {
        currentRecommendationId = action.id
        currentRecommendationOrigin = origin
        currentRecommendationAction = action
        currentRecommendationStartedAt = timeSource.markNow()
    }

    /**
     * Returns the index within the first recommendations block's actions, or null when the block,
     * its actions list or the id is missing.
     */
    private fun cardPosition(action: RecommendedAction): Int? {
        val block = getUiState().blocks
            .asSequence()
            .filterIsInstance<RecommendedActionsBlock>()
            .firstOrNull() ?: return null
        val index = block.actions?.indexOfFirst { it.id == action.id } ?: return null
        return index.takeIf { it >= 0 }
    }

    private fun trackHubPageLoad(blocks: List<PromotionBlock>) {
        // The early return also lets the compiler smart-cast analytics to non-null below. The
        // counts add up across all blocks of each type; for example, packages blocks holding 3 and
        // 2 packages give 5.
        analytics ?: return
        val packageCount = blocks.filterIsInstance<PackagesBlock>().sumOf { it.packages.size }
        val walletCount = blocks.filterIsInstance<WalletServicesBlock>().sumOf { it.walletServices.size }
        analytics.trackPromotionHubPageLoad(packageCount = packageCount, walletServiceCount = walletCount)
    }
}
