/*
 * Drives the review request sheet. After bind picks a place and rubric, observeSheet collects the
 * controller's flow for them and pushes each emitted sheet into UI state; it also marks promo
 * plates seen and tracks an impression when the controller allows it. The click handlers read that
 * stored sheet and emit navigation events through navManager, picking the deal-outcome dialog or
 * the rate form by the sheet's view. Dismiss notifies the controller, logs a skip for deal forms
 * and submits a DECLINED outcome for the lead. No handler navigates while the state holds no
 * sheet.
 */
package com.syverix.advert.review.presentation.screen.requestsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.model.ReviewSheetPlace
import com.syverix.advert.review.domain.model.ReviewSheetView
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase
import com.syverix.advert.review.session.PromoSeenTracker
import com.syverix.advert.review.session.ReviewRequestSheetController
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.push

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@HiltViewModel
class ReviewRequestSheetViewModel @Inject constructor(
    private val controller: ReviewRequestSheetController,
    private val submitDealDialogUseCase: SubmitDealDialogUseCase,
    private val analytics: ReviewAnalytics,
    private val promoSeenTracker: PromoSeenTracker,
    override val uiStateM: UIStateManager<ReviewRequestSheetState>,
    override val navManager: NavigationManager<NavReviewRequestSheetEvent>,
) : ViewModel(),
    WithUIStateManger<ReviewRequestSheetState>,
    WithNavigationManager<NavReviewRequestSheetEvent> {

    /** Place окна, задаётся через [bind]. */
    private var place: ReviewSheetPlace = ReviewSheetPlace.UNKNOWN
    private var rubricId: Int? = null
    /**
     * This is needed because the defaults are UNKNOWN and null. Without the flag, a first
     * bind(UNKNOWN, null) would equal the current values, return early, and never start observing.
     */
    private var bound = false

    /**
     * Holds the single active collection, so that a rebind replaces it rather than adding a second
     * collector.
     */
    private var observeJob: Job? = null

    /**
     * This fixed value goes into every analytics call and navigation event sent from this sheet.
     */
    private val channel: String = "sheet"

    /** Инициализация для данного place/rubric; повторный вызов с теми же значениями ничего не делает. */
    fun bind(place: ReviewSheetPlace, rubricId: Int?) {
        // For example, bind(P, 5) followed by bind(P, 5) does nothing, while bind(P, 7)
        // resubscribes for the new rubric.
        if (bound && place == this.place && rubricId == this.rubricId) return
        bound = true
        this.place = place
        this.rubricId = rubricId
        observeSheet()
    }

    fun observeSheet() {
        // Cancelling first stops an old place or rubric flow from pushing sheets after the new one
        // starts.
        observeJob?.cancel()
        // Clearing first means that, until the new flow emits, clicks return early instead of
        // acting on the previous sheet.
        push(getUiState().copy(sheet = null))
        observeJob = viewModelScope.launch {
            controller.observe(place, rubricId).collect { sheet ->
                push(getUiState().copy(sheet = sheet))
                // Плитку промо помечаем просмотренной при показе листа.
                if (sheet != null && sheet.promo?.hasPlate == true) {
                    // A null promo yields null, which is not equal to true, so the sheet is not
                    // marked.
                    promoSeenTracker.markSeen(sheet.leadId)
                }
                // Показ трекается только если контроллер ещё не отмечал его.
                if (sheet != null && controller.markImpressionShown()) {
                    analytics.trackReviewRequestSheetShown(
                        advertId = sheet.advert.adId,
                        leadId = sheet.leadId,
                        channel = channel,
                        view = sheet.view.toAnalyticsView(),
                    )
                }
            }
        }
    }

    fun handleEvent(event: ReviewRequestSheetEvent) {
        when (event) {
            is ReviewRequestSheetEvent.CtaYesClick -> onCtaYesClick()
            is ReviewRequestSheetEvent.CtaNoClick -> onCtaNoClick()
            is ReviewRequestSheetEvent.AdvertClick -> onAdvertClick()
            is ReviewRequestSheetEvent.Dismiss -> onDismiss()
        }
    }

    // CTA branch by the sheet's view.
    private fun onCtaYesClick() {
        // With no sheet, for example right after a rebind, the click is ignored.
        val sheet = getUiState().sheet ?: return
        when (sheet.view) {
            // "Yes" on a deal form reports that the deal happened, while "No" sends the same event
            // with false.
            ReviewSheetView.DEAL_FORM -> {
                navManager.navigate(
                    NavReviewRequestSheetEvent.LaunchDealOutcome(
                        advertId = sheet.advert.adId,
                        leadId = sheet.leadId,
                        dealCompleted = true,
                        channel = channel,
                        view = "request_sheet_deal_form",
                    ),
                )
            }
            // The form-shown event is tracked before navigating, with the same view string that
            // the navigation event carries.
            ReviewSheetView.RATE_FORM -> {
                analytics.trackShowReviewFormEvent(
                    advertId = sheet.advert.adId,
                    leadId = sheet.leadId,
                    channel = channel,
                    view = "request_sheet_rate_form",
                )
                navManager.navigate(
                    NavReviewRequestSheetEvent.OpenRateForm(
                        advertId = sheet.advert.adId,
                        leadId = sheet.leadId,
                        channel = channel,
                        view = "request_sheet_rate_form",
                    ),
                )
            }
        }
    }

    // «Нет» ведёт в тот же диалог исхода сделки с dealCompleted = false.
    private fun onCtaNoClick() {
        val sheet = getUiState().sheet ?: return
        // This runs for both views, so "No" on a rate form also opens the deal-outcome dialog.
        navManager.navigate(
            NavReviewRequestSheetEvent.LaunchDealOutcome(
                advertId = sheet.advert.adId,
                leadId = sheet.leadId,
                dealCompleted = false,
                channel = channel,
                view = "request_sheet_deal_form",
            ),
        )
    }

    // Открываем объявление; лист при этом не закрывается.
    fun onAdvertClick() {
        val sheet = getUiState().sheet ?: return
        navManager.navigate(NavReviewRequestSheetEvent.OpenAdvert(adId = sheet.advert.adId))
    }

    // Закрытие листа считается отказом.
    private fun onDismiss() {
        // The sheet is read before dismiss. The controller is dismissed even when no sheet is
        // shown, and only the analytics and the decline need a sheet.
        val sheet = getUiState().sheet
        controller.dismiss()
        if (sheet == null) return
        when (sheet.view) {
            ReviewSheetView.DEAL_FORM -> {
                analytics.trackDealOutcomeSkipped(
                    advertId = sheet.advert.adId,
                    leadId = sheet.leadId,
                    channel = channel,
                    view = "request_sheet_deal_form",
                )
            }
            // Rate forms log no skip event, but they still fall through to the decline submission
            // below.
            ReviewSheetView.RATE_FORM -> Unit
        }
        // Отказ отправляется для обоих видов листа и не отменяется вместе со scope.
        viewModelScope.launch(NonCancellable) {
            // The sheet is smart-cast to non-null here because of the early return above.
            submitDealDialogUseCase.invoke(sheet.leadId, DealOccurred.DECLINED)
        }
    }

    /**
     * This gives the same strings that the handlers pass as literals, so impression and click
     * events carry matching view values. The when is exhaustive over both views.
     */
    fun ReviewSheetView.toAnalyticsView(): String =
        when (this) {
            ReviewSheetView.DEAL_FORM -> "request_sheet_deal_form"
            ReviewSheetView.RATE_FORM -> "request_sheet_rate_form"
        }
}
