/*
 * Renders the promo publishing screen from a PublishPromoUiState and sends every user action back
 * through the single onEvent callback. PublishPromoScreen chooses between a spinner, a retry view
 * and the content. It also turns a failed payment into a snackbar and then acknowledges it with
 * PaymentErrorShown. PublishPromoContent shows the tariff carousel with a call-to-action button
 * below it. It keeps, in saveable local state, the key of the card whose wallet sheet or package
 * sheet is open. PromoCta resolves the button for the active card and either dispatches the
 * matching event or opens the package sheet. Apart from those two sheet keys, tariff selection,
 * the active card and payment progress all come back through the next state.
 */
package com.syverix.publishpromo.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.buttons.AppButtonStack
import com.syverix.designsystem.components.snackbar.AppSnackbarData
import com.syverix.designsystem.components.snackbar.AppSnackbarHost
import com.syverix.designsystem.components.snackbar.rememberAppSnackbarState
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.iconPrimary
import com.syverix.publishpromo.domain.model.PromoPlan
import com.syverix.publishpromo.ui.PromoPriceFormat
import com.syverix.publishpromo.ui.orIsoFallback
import com.syverix.publishpromo.ui.resources.Res
import com.syverix.publishpromo.ui.resources.publish_promo_free_exit_fallback
import com.syverix.publishpromo.ui.resources.publish_promo_payment_failed
import com.syverix.publishpromo.ui.screen.components.PromoCardUi
import com.syverix.publishpromo.ui.screen.components.TierCarousel
import com.syverix.publishpromo.ui.screen.components.cards
import com.syverix.publishpromo.ui.screen.components.effectiveCoverage
import com.syverix.publishpromo.ui.screen.components.selectedTariff
import com.syverix.publishpromo.ui.screen.sheet.PackageApplySheet
import com.syverix.publishpromo.ui.screen.sheet.buildWalletPricingState
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingSheet
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.compose.TemporaryProblem
import org.jetbrains.compose.resources.stringResource

@Composable
fun PublishPromoScreen(
    state: PublishPromoUiState,
    onEvent: (PublishPromoEvent) -> Unit,
    errorStrings: LoadingErrorStrings,
    priceFormat: PromoPriceFormat,
    modifier: Modifier = Modifier,
) {
    val snackbarState = rememberAppSnackbarState()
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect body.
    val paymentFailedMessage = stringResource(Res.string.publish_promo_payment_failed)
    // The effect restarts only when state.payment changes by equality, so the snackbar is shown
    // once per move into Failed. PaymentErrorShown is sent from the same effect right after show,
    // which lets the owner clear the failure.
    LaunchedEffect(state.payment) {
        if (state.payment is PublishPromoPaymentState.Failed) {
            snackbarState.show(AppSnackbarData(paymentFailedMessage))
            onEvent(PublishPromoEvent.PaymentErrorShown)
        }
    }
    Scaffold(
        modifier = modifier.testTag("publish_promo_screen"),
        topBar = {
            AppTopAppBar(
                title = state.plan?.uiTexts?.get("screen_title").orEmpty(),
                icon = ArrowsAndActions24.IcArrowBackShort,
                onIconClick = { onEvent(PublishPromoEvent.BackClicked) },
                containerColor = DsTheme.colors.background.primary,
            )
        },
        snackbarHost = {
            AppSnackbarHost(snackbarState, modifier = Modifier.testTag("publish_promo_payment_error"))
        },
        containerColor = DsTheme.colors.background.primary,
    ) { padding ->
        when {
            // Checked first, so when isLoading and loadFailed are both true the spinner wins over
            // the retry view.
            state.isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .testTag("publish_promo_loading"),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.iconPrimary)
                }
            }
            // When neither flag is set and plan is still null, the else branch draws an empty body
            // under the top bar.
            state.loadFailed -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .testTag("publish_promo_retry"),
                    contentAlignment = Alignment.Center,
                ) {
                    // Retry only sends RetryClicked. The view stays until the owner supplies a
                    // state with loadFailed cleared.
                    TemporaryProblem(
                        title = errorStrings.title,
                        text = errorStrings.description,
                        buttonText = errorStrings.retryButton,
                        onClick = { onEvent(PublishPromoEvent.RetryClicked) },
                    )
                }
            }
            else -> state.plan?.let { plan ->
                PublishPromoContent(
                    plan = plan,
                    state = state,
                    onEvent = onEvent,
                    priceFormat = priceFormat,
                    modifier = Modifier.padding(padding),
                )
            }
        }
    }
}

@Composable
fun PublishPromoContent(
    plan: PromoPlan,
    state: PublishPromoUiState,
    onEvent: (PublishPromoEvent) -> Unit,
    priceFormat: PromoPriceFormat,
    modifier: Modifier = Modifier,
) {
    val cards = plan.cards()
    // The caller's format goes through orIsoFallback with the wallet currency, which is null when
    // the plan has no wallet.
    val format = priceFormat.orIsoFallback(plan.wallet?.currency)
    // Keys of the cards whose wallet / package sheets are open; empty when closed
    var walletKey by rememberSaveable { mutableStateOf("") }
    // Both keys survive configuration changes. A key that matches no current card opens no sheet,
    // so a stale key renders nothing.
    var packageKey by rememberSaveable { mutableStateOf("") }
    Column(modifier = modifier.fillMaxSize()) {
        // Tapping a card opens its wallet sheet, while the card's action opens its package sheet.
        // The carousel takes weight(1f), leaving the CTA its natural height at the bottom.
        TierCarousel(
            list = cards,
            selectedTariffByCard = state.selectedTariffByCard,
            format = format,
            priceLabels = plan.uiTexts,
            onCardShown = { onEvent(PublishPromoEvent.CardShown(it)) },
            onCardClick = { walletKey = it.key },
            onCardAction = { packageKey = it.key },
            modifier = Modifier.weight(1f),
            initialPage = state.activeCardIndex,
        )
        PromoCta(
            plan = plan,
            state = state,
            cards = cards,
            priceFormat = format,
            onEvent = onEvent,
            onOpenPackageSheet = { key -> packageKey = key },
        )
    }
    // The wallet sheet is composed only while walletKey matches a card. Clearing the key is how
    // every close path hides it.
    cards.firstOrNull { it.key == walletKey }?.let { card ->
        val selected = card.selectedTariff(state.selectedTariffByCard)
        // Top-up, retry and pay all share this callback: the sheet closes first, then PayClicked
        // is sent. The owner is left to start payment for the tariff currently selected in state.
        val payAndClose: () -> Unit = {
            walletKey = ""
            onEvent(PublishPromoEvent.PayClicked)
        }
        // A chosen period bucket is mapped back to the first tariff of this card with the same
        // number of days. If none matches, no event is sent. The sheet re-renders from the new
        // selectedTariffByCard.
        WalletPricingSheet(
            state = buildWalletPricingState(
                cardKey = card.key,
                tariffs = card.tariffs,
                selectedTariff = selected,
                wallet = plan.wallet,
                uiTexts = plan.uiTexts,
                priceFormat = format,
            ),
            onPeriodSelected = { bucket ->
                card.tariffs.firstOrNull { it.days == bucket.days }?.let { target ->
                    onEvent(PublishPromoEvent.TariffSelected(card.key, target.id))
                }
            },
            onTopUpClick = payAndClose,
            onRetryClick = payAndClose,
            onPayClick = payAndClose,
            onDismiss = { walletKey = "" },
            onCancelClick = { walletKey = "" },
        )
    }
    cards.firstOrNull { it.key == packageKey }?.let { card ->
        val coverage = card.effectiveCoverage() ?: return@let
        PackageApplySheet(
            coverage = coverage,
            uiTexts = plan.uiTexts,
            confirmText = resolvePackageApplyCtaLabel(plan.uiTexts, card),
            onConfirm = {
                packageKey = ""
                onEvent(PublishPromoEvent.PackageApplyConfirmed)
            },
            onDismiss = { packageKey = "" },
        )
    }
}

@Composable
fun PromoCta(
    plan: PromoPlan,
    state: PublishPromoUiState,
    cards: List<PromoCardUi>,
    priceFormat: PromoPriceFormat,
    onEvent: (PublishPromoEvent) -> Unit,
    onOpenPackageSheet: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An out-of-range activeCardIndex, including an empty card list, draws no button at all.
    val card = cards.getOrNull(state.activeCardIndex) ?: return
    val tariff = card.selectedTariff(state.selectedTariffByCard)
    // While a payment is in progress the button shows loading and is disabled, so PayClicked
    // cannot be sent again until the state leaves InProgress.
    val paying = state.payment is PublishPromoPaymentState.InProgress
    val freeExitFallback = stringResource(Res.string.publish_promo_free_exit_fallback)
    // The fallback text is resolved here because the resolver is not composable. A null spec means
    // no button is drawn for this card and tariff.
    val spec = resolvePromoCtaSpec(plan, card, tariff, priceFormat, freeExitFallback) ?: return
    AppButtonStack(modifier = modifier) {
        AppButton(
            text = spec.text,
            onClick = {
                when (spec.action) {
                    // Opening the package sheet stays local to the screen; only confirming it
                    // inside the sheet sends PackageApplyConfirmed.
                    PromoCtaAction.OPEN_PACKAGE_SHEET -> onOpenPackageSheet(card.key)
                    PromoCtaAction.PAY -> onEvent(PublishPromoEvent.PayClicked)
                    PromoCtaAction.FREE_EXIT -> onEvent(PublishPromoEvent.FreeExitClicked)
                }
            },
            modifier = Modifier.testTag("publish_promo_cta"),
            subtitle = spec.subtitle,
            isLoading = paying,
            enabled = !paying,
        )
    }
}

/**
 * A price format with only a euro suffix, not derived from any wallet currency.
 */
val previewPriceFormat = PromoPriceFormat(suffix = " €")

/**
 * Hard-coded Russian error texts, so the retry view can render without string resources.
 */
val previewErrorStrings = LoadingErrorStrings(
    title = "Что-то пошло не так",
    description = "Попробуйте ещё раз",
    retryButton = "Повторить",
)
