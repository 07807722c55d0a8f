package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlin.random.Random

sealed interface WalletPricingEvent {
    data class SelectPeriod(val period: PricingPeriod) : WalletPricingEvent
    data object Pay : WalletPricingEvent
    data object TopUpWallet : WalletPricingEvent
    data object Retry : WalletPricingEvent
    data object Cancel : WalletPricingEvent
    data object Dismiss : WalletPricingEvent
}

sealed interface WalletPricingEffect {
    data class Completed(val service: PromotionService) : WalletPricingEffect
    data object Cancelled : WalletPricingEffect
    data object OpenTopUp : WalletPricingEffect
}

class WalletPricingViewModel(
    params: WalletPricingParams,
    private val walletRepository: WalletRepository,
    private val promotionRepository: PromotionRepository
) : FeatureViewModel<WalletPricingEvent, WalletPricingState, WalletPricingEffect>(
    initialState = WalletPricingState()
) {

    private val itemId = params.itemId

    init {
        runFlatMap(
            source = {
                walletRepository.getBalance()
                    .map { balance -> { state: WalletPricingState -> state.copy(balance = balance) } }
            }
        )

        // Periods are shown shortest first, and the shortest one is preselected; an empty list
        // leaves no selection.
        runFlatMap(
            source = {
                promotionRepository.getPricing(itemId)
                    .map<List<PricingPeriod>, Transform<WalletPricingState>> { periods ->
                        { state ->
                            state.copy(
                                periods = periods.sortedBy { it.durationDays },
                                selectedPeriodId = periods.minByOrNull { it.durationDays }?.id,
                                isLoading = false,
                                error = null
                            )
                        }
                    }
                    .catchAsStateTransform { error ->
                        { state ->
                            state.copy(
                                isLoading = false,
                                error = error.toUserMessage()
                            )
                        }
                    }
            },
            start = {
                state {
                    // The loading flag and any old error are set before the request, so the retry
                    // view does not show a stale message.
                    copy(
                        isLoading = true,
                        error = null
                    )
                }
            }
        )
    }

    override fun onEvent(intent: WalletPricingEvent) {
        when (intent) {
            is WalletPricingEvent.SelectPeriod -> state {
                // Period changes are ignored while a payment is in flight, so the selection cannot
                // drift from the period being charged.
                if (isPaying) return@state this
                copy(selectedPeriodId = intent.period.id)
            }

            WalletPricingEvent.Pay -> pay()
            WalletPricingEvent.TopUpWallet -> effect { WalletPricingEffect.OpenTopUp }
            // Retry repeats the payment, not the pricing load.
            WalletPricingEvent.Retry -> pay()
            WalletPricingEvent.Cancel -> {
                // Cancel is dropped while paying, so the sheet cannot close before the activation
                // result arrives.
                if (!state.isPaying) {
                    effect { WalletPricingEffect.Cancelled }
                }
            }
            WalletPricingEvent.Dismiss -> state { copy(error = null) }
        }
    }

    private fun pay() {
        val current = state
        // Without canPay or a selected period, nothing is sent and the state is left unchanged.
        if (!current.canPay) return
        val selectedPeriod = current.selectedPeriod ?: return
        // Each call builds a new transaction id, "wallet-<period id>-<random long>", so a Retry is
        // sent as a separate transaction.
        runFlatMap(
            source = {
                promotionRepository.activatePromotion(
                    itemId = itemId,
                    transactionId = "wallet-${selectedPeriod.id}-${Random.nextLong()}"
                ).map<PromotionService?, Transform<WalletPricingState>> { service ->
                    if (service == null) {
                        { state -> state.copy(isPaying = false, error = "Promotion activation returned no service") }
                    } else {
                        // Completed is emitted when the service arrives, before the transform that
                        // clears isPaying is applied.
                        effect {
                            WalletPricingEffect.Completed(service)
                        }
                        { state ->
                            state.copy(isPaying = false, error = null)
                        }
                    }
                }.catchAsStateTransform { error ->
                    { state ->
                        state.copy(
                            isPaying = false,
                            error = error.toUserMessage()
                        )
                    }
                }
            },
            start = {
                state {
                    // isPaying is set before the request starts; it is what blocks SelectPeriod
                    // and Cancel.
                    copy(
                        isPaying = true,
                        error = null
                    )
                }
            }
        )
    }
}

@Composable
fun WalletPricingPage(
    factory: (WalletPricingParams) -> WalletPricingViewModel,
    params: WalletPricingParams,
    onNavigate: (WalletPricingEffect) -> Unit
) {
    // A random key saved across recreation gives each page its own view model instance
    val key = rememberSaveable { "wallet-pricing-" + Random.nextLong() }
    // With the saved key, an existing view model is reused and this initializer only runs when
    // none exists yet.
    val initializer: CreationExtras.() -> WalletPricingViewModel = remember(factory, params) {
        { factory(params) }
    }
    val viewModel = viewModel(key = key, initializer = initializer)
    val state by viewModel.provideUIState().collectAsState()

    // Effects are collected once for as long as the page stays in composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect -> onNavigate(effect) }
    }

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
