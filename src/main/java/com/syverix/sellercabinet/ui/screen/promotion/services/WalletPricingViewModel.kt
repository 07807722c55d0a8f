/*
 * Drives a bottom sheet where the seller picks a paid promotion period for a set of ads and pays
 * for it from a wallet balance. The view model seeds its state from WalletPricingParams and loads
 * pricing right away. It then reacts to sheet events routed through onEvent: UI state changes go
 * through push on the shared uiState, and exits leave as WalletPricingEffect values through
 * navigate. Payment and retry share the isPaying flag to drop repeated requests, and which
 * analytics events fire depends on params.source. WalletPricingPage builds the view model under a
 * saved random key, collects its state and turns sheet callbacks into events.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.syverix.sellercabinet.domain.analytics.PromotionRecommendationAnalyticsTracker
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.promotion.WalletApplyResult
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlin.random.Random

/**
 * Holds the pricing sheet's state and logic. Both analytics trackers are nullable and every call
 * on them uses a safe call, so a null tracker only skips that event and the flow still runs.
 */
class WalletPricingViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: WalletPricingStateManager,
    override val navManager: WalletPricingNavigationManager,
    private val params: WalletPricingParams,
    private val stringProvider: SellerCabinetStringProvider,
    private val analytics: SellerCabinetAnalytics?,
    private val recommendationAnalytics: PromotionRecommendationAnalyticsTracker?,
    private val dispatchers: DispatcherProvider,
) : ViewModel(),
    WithUIStateManger<WalletPricingState>,
    WithNavigationManager<WalletPricingEffect> {

    private val logger = Logger.withTag("WalletPricingViewModel")
    /**
     * Fixed at construction. Every apply request and every analytics ad count uses this list; it
     * is never updated from the pricing response.
     */
    private val selectedAdIds: List<Long> = params.selectedAdIds
    /**
     * Set only by a successful pricing load and then read by the purchase-success analytics in
     * pay.
     */
    private var walletCurrency: String = ""

    init {
        // Pushes the values already known from params before the load starts, so the Loading state
        // can show the service name, ad count and balance.
        push(
            uiState.copy(
                serviceType         = params.serviceType,
                serviceName         = params.serviceName,
                selectedAdCount             = params.selectedAdIds.size,
                walletBalance       = params.walletBalance,
                walletBalanceFormatted = params.walletBalanceFormatted
            )
        )
        // Called after the first push so that loadPricing copies a state that already carries the
        // params values.
        onEvent(WalletPricingEvent.LoadPricing)
    }

    /**
     * Single entry point for the sheet's callbacks. Cancel and Dismiss both end in the same
     * Dismiss effect.
     */
    fun onEvent(event: WalletPricingEvent) {
        when (event) {
            is WalletPricingEvent.LoadPricing  -> loadPricing()
            is WalletPricingEvent.SelectPeriod -> selectPeriod(event.period)
            is WalletPricingEvent.Pay          -> pay()
            is WalletPricingEvent.TopUpWallet  -> handleTopUpWallet()
            is WalletPricingEvent.Retry        -> retry()
            is WalletPricingEvent.Cancel       -> navigate(WalletPricingEffect.Dismiss)
            is WalletPricingEvent.Dismiss      -> navigate(WalletPricingEffect.Dismiss)
        }
    }

    fun loadPricing() {
        // Each call starts a new coroutine, and nothing here cancels an earlier load, so repeated
        // calls can overlap.
        viewModelScope.launch(dispatchers.default) {
            push(uiState.copy(mode = WalletPricingMode.Loading))

            repository.getWalletPricing(params.serviceType, selectedAdIds)
                .onSuccess { result ->
                    val periods  = result.periods
                    // Picks the first period flagged isDefault and otherwise falls back to the
                    // first one. For [7d, 14d(default), 30d] that gives 14d; if no period is
                    // flagged it gives 7d.
                    val default  = periods.firstOrNull { it.isDefault } ?: periods.firstOrNull()

                    // Currency is reported with the purchase events.
                    walletCurrency = result.wallet.currency

                    // No periods to choose from: dismiss the sheet instead of showing an empty one.
                    if (periods.isEmpty()) {
                        // The wallet currency has already been stored at this point, even though
                        // the sheet is about to close.
                        logger.w { "pricing returned 200 with no periods (ad_count=${result.adCount}); dismissing" }
                        navigate(WalletPricingEffect.Dismiss)
                        return@onSuccess
                    }

                    // The periods list is known to be non-empty here, so default is set and the
                    // 0.0 and empty-text fallbacks are not used on this path. The server's adCount
                    // replaces the count taken from params.
                    push(
                        uiState.copy(
                            mode              = WalletPricingMode.Selection,
                            selectedAdCount           = result.adCount,
                            periods           = periods,
                            selectedPeriod    = default,
                            walletBalance     = result.wallet.balance,
                            walletBalanceFormatted = result.wallet.balanceFormatted,
                            totalPayment      = default?.total ?: 0.0,
                            totalPaymentFormatted    = default?.totalFormatted ?: "",
                            service           = result.service,
                            uiTexts           = result.uiTexts,
                            errorTexts        = result.errorTexts
                        )
                    )
                    logger.d { "loaded ${periods.size} pricing periods" }
                    // Track the preselected period as the initial selection.
                    default?.let { trackPeriodSelect(it) }
                }
                .onFailure { e ->
                    logger.e(e) { "loadPricing failed: ${e.message}" }
                    // Keeps any error texts from an earlier successful load and only uses the
                    // localized defaults when none were received.
                    push(
                        uiState.copy(
                            mode = WalletPricingMode.Error,
                            errorTexts = uiState.errorTexts ?: localizedErrorFallback(),
                        )
                    )
                }
        }
    }

    /**
     * Updates the selection and the totals together, so the Pay button always shows the chosen
     * period's price.
     */
    fun selectPeriod(period: PricingPeriod) {
        val previousPeriod = uiState.selectedPeriod
        push(
            uiState.copy(
                selectedPeriod = period,
                totalPayment   = period.total,
                totalPaymentFormatted = period.totalFormatted
            )
        )
        // Compared with equals, so tapping the period that is already selected sends no second
        // select event.
        if (previousPeriod != period) trackPeriodSelect(period)
    }

    fun pay() {
        // With nothing selected the tap is ignored, and while a payment is in progress a second
        // tap cannot start a duplicate request.
        val period = uiState.selectedPeriod ?: return
        if (uiState.isPaying) return

        // Attribution for payments started from an inline VAS recommendation,
        // keyed to the first selected ad id.
        if (params.source == "vas_inline_recommendation") {
            // Uses -1 as the id when the ad list is empty.
            analytics?.trackVasPaymentSheetPayClicked(
                overrideId  = params.selectedAdIds.firstOrNull() ?: -1L,
                serviceType = params.serviceType,
                days        = period.days,
                period      = period.label,
            )
        }
        if (params.source == "promotion_recommendation") {
            recommendationAnalytics?.trackPaySheetClicked(
                boostProductId = params.selectedAdIds.firstOrNull() ?: -1L,
                serviceType = params.serviceType,
                days = period.days,
            )
        }

        // Snapshot of the period and funds at the moment of the pay click.
        val currentPeriodDays = period.days.toString()
        // Only a snapshot for analytics. For balance 100.0 and total 120.0 it is false, but the
        // payment is still sent and the server's answer decides the outcome.
        val hasEnoughFunds = uiState.walletBalance >= period.total
        analytics?.trackWalletApplyStart(
            serviceType = params.serviceType,
            days = currentPeriodDays,
            cost = period.total,
            walletBalance = uiState.walletBalance,
            adsCount = selectedAdIds.size,
            hasEnoughFunds = hasEnoughFunds
        )

        // isPaying is set synchronously before the coroutine starts, after the start events have
        // already been sent.
        push(uiState.copy(isPaying = true))
        // period was captured before launch, so a selection change during the request does not
        // change what is charged or reported.
        viewModelScope.launch(dispatchers.default) {

            repository
                .applyWalletService(
                    serviceType    = params.serviceType,
                    adIds     = selectedAdIds,
                    periodDays   = period.days
                )
                .onSuccess { apply ->
                    when (apply) {
                        is WalletApplyResult.Success -> {
                            // Clears the flag before navigating, so the sheet does not stay in the
                            // paying state if the host keeps it open.
                            push(uiState.copy(isPaying = false))
                            if (params.source == "vas_inline_recommendation") {
                                analytics?.trackVasPurchaseCompleted(
                                    overrideId  = params.selectedAdIds.firstOrNull() ?: -1L,
                                    serviceType = params.serviceType,
                                    costPaid    = period.total,
                                    days        = period.days,
                                    currency    = walletCurrency
                                )
                            }
                            analytics?.trackWalletApplySuccess(
                                serviceType = params.serviceType,
                                days = currentPeriodDays,
                                cost = period.total,
                                adsCount = apply.appliedCount,
                                currency = walletCurrency
                            )
                            // The purchase metadata uses 0 as the ad id when the list is empty,
                            // unlike the -1 used in the analytics calls.
                            navigate(
                                WalletPricingEffect.ShowSuccess(
                                    message = buildSuccessMessage(apply.appliedCount),
                                    purchaseMeta = WalletPricingEffect.PurchaseMeta(
                                        adId = selectedAdIds.firstOrNull() ?: 0L,
                                        payValue = period.total,
                                        periodDays = period.days
                                    )
                                )
                            )
                        }
                        is WalletApplyResult.InsufficientFunds -> {
                            // Reports the required amount and balance returned by the server, not
                            // the values held locally.
                            trackApplyError(
                                "INSUFFICIENT_FUNDS",
                                required = apply.required,
                                currentBalance = apply.balance
                            )
                            if (params.source == "promotion_recommendation") {
                                // The top-up amount is the shortfall. For required 150.0 and
                                // balance 100.0 it is 50.0, and it is clamped so it is never
                                // negative.
                                recommendationAnalytics?.trackPaymentBlocked(
                                    boostProductId = params.selectedAdIds.firstOrNull() ?: -1L,
                                    serviceType = params.serviceType,
                                    topupAmount = (apply.required - apply.balance).coerceAtLeast(0.0),
                                )
                            }
                            // Only the formatted balance is refreshed. The numeric walletBalance
                            // keeps its old value, and later hasEnoughFunds and top-up amounts are
                            // computed from it.
                            push(
                                uiState.copy(
                                    isPaying           = false,
                                    mode               = WalletPricingMode.Selection,
                                    walletBalanceFormatted = apply.balanceFormatted
                                )
                            )
                        }
                        is WalletApplyResult.Error -> {
                            // Server-side errors without details are reported under a fixed code.
                            trackApplyError("UNKNOWN")
                            push(
                                uiState.copy(
                                    isPaying = false,
                                    mode     = WalletPricingMode.Error,
                                    errorTexts = uiState.errorTexts ?: localizedErrorFallback(),
                                )
                            )
                        }
                    }
                }
                .onFailure { e ->
                    logger.e(e) { "pay failed: ${e.message}" }
                    // Uses the exception's simple class name as the error code. Anonymous classes
                    // have no simple name and fall back to UNKNOWN.
                    trackApplyError(e::class.simpleName ?: "UNKNOWN")
                    push(
                        uiState.copy(
                            isPaying = false,
                            mode     = WalletPricingMode.Error,
                            errorTexts = uiState.errorTexts ?: localizedErrorFallback(),
                        )
                    )
                }
        }
    }

    /**
     * Sends the same pay-click analytics as pay, records an insufficient-funds error and then
     * opens the wallet. The shortfall is total minus balance, clamped at zero: 120.0 against 100.0
     * gives 20.0.
     */
    fun handleTopUpWallet() {
        val period = uiState.selectedPeriod
        val required = (uiState.totalPayment - uiState.walletBalance).coerceAtLeast(0.0)

        if (period != null) {
            if (params.source == "vas_inline_recommendation") {
                analytics?.trackVasPaymentSheetPayClicked(
                    overrideId  = params.selectedAdIds.firstOrNull() ?: -1L,
                    serviceType = params.serviceType,
                    days        = period.days,
                    period      = period.label,
                )
            }
            if (params.source == "promotion_recommendation") {
                recommendationAnalytics?.trackPaySheetClicked(
                    boostProductId = params.selectedAdIds.firstOrNull() ?: -1L,
                    serviceType = params.serviceType,
                    days = period.days,
                )
                recommendationAnalytics?.trackPaymentBlocked(
                    boostProductId = params.selectedAdIds.firstOrNull() ?: -1L,
                    serviceType = params.serviceType,
                    topupAmount = required,
                )
            }
            // Always reported as false on this path, whatever the actual balance is.
            val hasEnoughFunds = false
            logger.i {
                "trackWalletApplyStart(topup): serviceType=${params.serviceType}, period=${period.days}, hasEnoughFunds=$hasEnoughFunds"
            }
            analytics?.trackWalletApplyStart(
                serviceType = params.serviceType,
                days = period.days.toString(),
                cost = period.total,
                walletBalance = uiState.walletBalance,
                adsCount = selectedAdIds.size,
                hasEnoughFunds = hasEnoughFunds
            )
            // Here required is the full total payment, while the recommendation event above
            // receives only the shortfall.
            trackApplyError("INSUFFICIENT_FUNDS", required = uiState.totalPayment, currentBalance = uiState.walletBalance)
        }

        // Runs even when no period is selected. A zero shortfall is sent as a null amount because
        // of takeIf.
        analytics?.trackTopupEntryClick(
            source = "wallet_pricing_sheet",
            amount = required.takeIf { it > 0.0 },
        )

        // The total goes to the wallet screen as a string; 120.0 becomes "120.0".
        navigate(WalletPricingEffect.NavigateToWallet(uiState.totalPayment.toString()))
    }

    /**
     * Shared by pay and handleTopUpWallet. Besides the analytics call it also logs the service
     * type and error code.
     */
    fun trackApplyError(
        errorCode: String,
        required: Double? = null,
        currentBalance: Double? = null,
    ) {
        logger.i { "trackWalletApplyError: serviceType=${params.serviceType}, errorCode=$errorCode" }
        analytics?.trackWalletApplyError(
            serviceType = params.serviceType,
            errorCode = errorCode,
            required = required,
            currentBalance = currentBalance
        )
    }

    /**
     * priceChange receives the same value as cost, the period total.
     */
    fun trackPeriodSelect(period: PricingPeriod) {
        logger.i { "trackPeriodSelect: serviceType=${params.serviceType}, period=${period.days}" }
        analytics?.trackPeriodSelect(
            serviceType = params.serviceType,
            days = period.days.toString(),
            cost = period.total,
            priceChange = period.total
        )
    }

    /**
     * If no periods were ever loaded, the failure came from loading, so it retries the load.
     * Otherwise it repeats the payment for the currently selected period. Unlike pay, it fires no
     * analytics, and its failures only clear isPaying without changing the mode.
     */
    private fun retry() {
        if (uiState.periods.isEmpty()) {
            loadPricing()
            return
        }
        if (uiState.isPaying) return
        // Set before launch, with the same guard as in pay, so a repeated Retry tap does not send
        // a second request.
        push(uiState.copy(isPaying = true))
        viewModelScope.launch(dispatchers.default) {
            // The period is read inside the coroutine, so it reflects the selection when the
            // coroutine runs, not when Retry was tapped.
            repository.applyWalletService(
                serviceType = params.serviceType,
                adIds  = selectedAdIds,
                periodDays = uiState.selectedPeriod?.days ?: return@launch
            ).onSuccess { apply ->
                when (apply) {
                    is WalletApplyResult.Success -> {
                        push(uiState.copy(isPaying = false))
                        navigate(
                            WalletPricingEffect.ShowSuccess(
                                message = buildSuccessMessage(apply.appliedCount),
                                purchaseMeta = uiState.selectedPeriod
                                    ?.let {
                                        WalletPricingEffect.PurchaseMeta(
                                            adId = selectedAdIds.firstOrNull() ?: 0L,
                                            payValue = it.total,
                                            periodDays = it.days
                                        )
                                    }
                            )
                        )
                    }
                    is WalletApplyResult.InsufficientFunds -> {
                        push(
                            uiState.copy(
                                isPaying           = false,
                                mode               = WalletPricingMode.Selection,
                                walletBalanceFormatted = apply.balanceFormatted
                            )
                        )
                    }
                    is WalletApplyResult.Error -> push(uiState.copy(isPaying = false))
                }
            }.onFailure { e ->
                logger.e(e) { "retry failed: ${e.message}" }
                // Leaves the mode as it was, so the sheet keeps showing whatever screen it had
                // before the retry.
                push(uiState.copy(isPaying = false))
            }
        }
    }

    /**
     * A blank or missing template falls back to the provider's default text. With "Applied to {n}
     * ads" and a count of 3 the result is "Applied to 3 ads". Every {n} is replaced.
     */
    fun buildSuccessMessage(count: Int): String =
        (params.successMessageTemplate?.takeIf { it.isNotBlank() } ?: stringProvider.promotionAppliedSuccess)
            .replace("{n}", count.toString())

    /**
     * Used whenever the server has supplied no error texts, so the error state always has a title,
     * a message and both buttons.
     */
    fun localizedErrorFallback(): SheetErrorTexts = SheetErrorTexts(
        title = stringProvider.sheetErrorTitle,
        message = stringProvider.sheetErrorMessage,
        buttonRetry = stringProvider.sheetErrorRetry,
        buttonCancel = stringProvider.sheetErrorCancel,
    )

    /**
     * An empty companion that other code can extend.
     */
    companion object
}

/**
 * Hosts the sheet. It creates or reuses the view model through the given factory, renders the
 * collected state and passes each effect to onNavigate.
 */
@Composable
fun WalletPricingPage(
    factory: (WalletPricingParams) -> WalletPricingViewModel,
    params: WalletPricingParams,
    onNavigate: (WalletPricingEffect) -> Unit
) {
    // A random key saved across recreation gives each page its own view model instance
    val key = rememberSaveable { "wallet-pricing-" + Random.nextLong() }
    // Remembered per factory and params, so the initializer lambda keeps its identity across
    // recompositions.
    val initializer: CreationExtras.() -> WalletPricingViewModel = remember(factory, params) {
        { factory(params) }
    }
    // The saved key survives recreation, so the same instance is reused. A new page entry draws a
    // new key and gets a fresh view model, and so a fresh pricing load.
    val viewModel = viewModel(key = key, initializer = initializer)
    val state by viewModel.provideUIState().collectAsState()

    // Keyed on Unit, so the navigation collector is registered once while this page stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect -> onNavigate(effect) }
    }

    // The callbacks are positional. Their order must match WalletPricingSheet's parameters:
    // select, pay, top up, retry, cancel and dismiss.
    WalletPricingSheet(
        state,
        { period -> viewModel.onEvent(WalletPricingEvent.SelectPeriod(period)) },
        { viewModel.onEvent(WalletPricingEvent.Pay) },
        { viewModel.onEvent(WalletPricingEvent.TopUpWallet) },
        { viewModel.onEvent(WalletPricingEvent.Retry) },
        { viewModel.onEvent(WalletPricingEvent.Cancel) },
        { viewModel.onEvent(WalletPricingEvent.Dismiss) }
    )
}
