/*
 * Drives a dialog that asks whether the deal on a lead took place, then either moves on to a
 * review form or closes. On creation it either submits a parsed preselected answer straight away
 * or loads the dialog data. User events are mapped to an answer, and each answer is sent through
 * the submit use case with matching analytics. The server's returned action then picks the
 * navigation event. UI state is updated through push, and once a dialog is loaded its advert id
 * replaces the one passed from navigation.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.advert.review.R
import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advert.review.domain.model.DealDialogAction
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase
import com.syverix.advert.review.util.Result
import com.aldenex.ResourcesProvider
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.push
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * ViewModel для диалога подтверждения сделки.
 */
class DealDialogViewModel(
    private val getDealDialogUseCase: GetDealDialogUseCase,
    private val submitDealDialogUseCase: SubmitDealDialogUseCase,
    private val analytics: ReviewAnalytics,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatcherProvider,
    override val uiStateM: UIStateManager<DealDialogState>,
    override val navManager: NavigationManager<NavDealDialogEvent>,
    val leadId: Int,
    val channel: String,
    val case: String?,
    private val realAdvertId: Int,
    // Заранее выбранный ответ или null
    val preselectedOccurred: String?,
    val view: String?
) : ViewModel(), WithUIStateManger<DealDialogState>, WithNavigationManager<NavDealDialogEvent> {

    // ID объявления из загруженного диалога, иначе — переданный из навигации
    fun resolvedAdvertId(): Int =
        getUiState().dealDialog?.advert?.adId ?: realAdvertId

    /**
     * A preselected answer that parses skips loading and is submitted at once; isHeadless is
     * pushed before the submit starts. An unknown or null value falls back to loading the dialog.
     */
    init {
        val occurred = DealOccurred.fromApiValue(preselectedOccurred)
        if (occurred != null) {
            push(getUiState().copy(isHeadless = true))
            onAnswerSelected(leadId, occurred)
        } else {
            loadDealDialog(leadId)
        }
    }

    fun handleEvent(event: DealDialogEvent) {
        when (event) {
            DealDialogEvent.Dismiss -> onDismiss()
            is DealDialogEvent.NegativeEvent -> onAnswerSelected(leadId, DealOccurred.FAILED)
            is DealDialogEvent.PositiveEvent -> onAnswerSelected(leadId, DealOccurred.COMPLETED)
            // Retry only resubmits when the preselected answer parses; in the loading path it does
            // nothing, so a failed submit there cannot be retried this way.
            DealDialogEvent.Retry -> {
                val occurred = DealOccurred.fromApiValue(preselectedOccurred)
                if (occurred != null) {
                    onAnswerSelected(leadId, occurred)
                }
            }
        }
    }

    /**
     * Пользователь закрыл диалог.
     * Если ответ не был выбран заранее, шлём `decline` на бэк, не дожидаясь результата.
     */
    private fun onDismiss() {
        // The advert id is read before closing, so analytics still gets the loaded id when a
        // dialog exists and realAdvertId otherwise.
        val advertId = resolvedAdvertId()
        analytics.trackDealOutcomeSkipped(advertId, leadId, channel, case, view)
        navManager.navigate(NavDealDialogEvent.Cancel())
        if (preselectedOccurred == null) {
            // Passing NonCancellable as the context detaches this job from the scope's job, so the
            // decline submit keeps running when the screen closes after Cancel and viewModelScope
            // is cancelled.
            viewModelScope.launch(NonCancellable) {
                submitDealDialogUseCase(leadId, DealOccurred.DECLINED)
            }
        }
    }

    fun loadDealDialog(leadId: Int) {
        launch(dispatchers.io) {
            // Clears any earlier error together with setting the loading flag, so a retried load
            // never shows a stale message.
            push(getUiState().copy(isLoading = true, error = null))
            when (val result = getDealDialogUseCase(leadId)) {
                is Result.Success -> {
                    push(
                        getUiState().copy(
                            isLoading = false,
                            dealDialog = result.data,
                            error = null
                        )
                    )
                    // The review-form analytics event uses the advert id from the freshly loaded
                    // dialog, not realAdvertId.
                    analytics.trackShowReviewFormEvent(
                        result.data?.advert!!.adId,
                        leadId,
                        channel,
                        case,
                        view
                    )
                }

                is Result.Error -> {
                    // A load failure closes the dialog without storing an error, unlike a failed
                    // submit, which keeps the dialog open with a message.
                    navManager.navigate(NavDealDialogEvent.Cancel())
                }

                else -> Unit
            }
        }
    }

    /**
     * Analytics fire before the submit, so the completed or not-completed event is recorded even
     * when the request later fails; in the headless path no dialog is loaded, so realAdvertId is
     * reported.
     */
    fun onAnswerSelected(leadId: Int, occurred: DealOccurred) {
        viewModelScope.launch {
            push(getUiState().copy(isLoading = true, error = null))
            val advertId = resolvedAdvertId()
            when (occurred) {
                DealOccurred.COMPLETED -> analytics.trackDealOutcomeCompleted(advertId, leadId, channel, case, view)
                DealOccurred.FAILED -> analytics.trackDealOutcomeNotCompleted(advertId, leadId, channel, case, view)
                DealOccurred.DECLINED -> { /* отказ — аналитику не шлём */ }
            }
            when (val result = submitDealDialogUseCase(leadId, occurred)) {
                is Result.Success -> {
                    push(getUiState().copy(isLoading = false))
                    // START_REVIEW with COMPLETED gives Positive, START_REVIEW with FAILED gives
                    // Negative, and START_REVIEW with DECLINED or any SKIP gives Cancel; Positive
                    // and Negative carry the resolved advert id and leadId.
                    val event = when (result.data.action) {
                        DealDialogAction.START_REVIEW -> when (occurred) {
                            DealOccurred.COMPLETED -> NavDealDialogEvent.Positive(resolvedAdvertId(), leadId)
                            DealOccurred.FAILED -> NavDealDialogEvent.Negative(resolvedAdvertId(), leadId)
                            // DECLINED — закрываем диалог без формы
                            DealOccurred.DECLINED -> NavDealDialogEvent.Cancel()
                        }
                        DealDialogAction.SKIP -> NavDealDialogEvent.Cancel()
                    }
                    // Для Sheet с заранее выбранным ответом фиксируем показ формы отзыва
                    if (preselectedOccurred != null &&
                        channel == "sheet" &&
                        result.data.action == DealDialogAction.START_REVIEW &&
                        occurred != DealOccurred.DECLINED
                    ) {
                        // In the headless path loadDealDialog never runs, so the review-form show
                        // event would otherwise not be tracked at all for this case.
                        analytics.trackShowReviewFormEvent(
                            resolvedAdvertId(), leadId, channel, case, view
                        )
                    }
                    navManager.navigate(event)
                }
                is Result.Error -> {
                    // Only the error text and the loading flag change; no navigation happens, and
                    // the dialog stays on screen.
                    push(getUiState().copy(isLoading = false, error = getErrorMessage(result.exception)))
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * Checks run in order on the exception message, so "404 network" maps to not found, "Network
     * timeout" maps to the network error, and a null message falls through to the general error.
     */
    fun getErrorMessage(exception: Throwable): String {
        return when {
            exception.message?.contains("404") == true -> resourcesProvider.getString(R.string.error_not_found)
            exception.message?.contains("401") == true -> resourcesProvider.getString(R.string.error_unauthorized)
            exception.message?.contains("network", ignoreCase = true) == true ->
                resourcesProvider.getString(R.string.error_network)
            else -> resourcesProvider.getString(R.string.error_general)
        }
    }

    /**
     * The occurred argument becomes preselectedOccurred, which decides between the headless submit
     * and loading the dialog.
     */
    interface Factory {
        /**
         * @param channel канал показа диалога
         * @param case тип кейса или null
         * @param realAdvertId ID объявления из навигации
         * @param occurred заранее выбранный ответ или null
         * @param view идентификатор вью для аналитики
         */
        fun create(
            leadId: Int,
            channel: String,
            case: String?,
            realAdvertId: Int,
            occurred: String?,
            view: String?
        ): DealDialogViewModel
    }
}
