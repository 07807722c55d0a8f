/*
 * Runs the chat review banner for one advert: it loads chat info when created and turns the user's
 * yes, no and dismiss choices into analytics calls, deal-dialog submissions and navigation events.
 * Each step builds a new state from the current one with copy and pushes it. A failed load or
 * submission hides the banner by setting dismissed rather than showing an error. The lead id comes
 * from the loaded chat info, so the yes, no and dismiss submissions only run after a successful
 * load; with no chat info, yes and no do nothing.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advert.review.domain.model.DealDialogAction
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.usecase.GetChatInfoUseCase
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase
import com.syverix.advert.review.util.Result
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.push
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class ChatBannerViewModel @AssistedInject constructor(
    private val getChatInfoUseCase: GetChatInfoUseCase,
    private val submitDealDialogUseCase: SubmitDealDialogUseCase,
    private val analytics: ReviewAnalytics,
    private val dispatchers: DispatcherProvider,
    override val uiStateM: UIStateManager<ChatBannerState>,
    override val navManager: NavigationManager<NavChatBannerEvent>,
    @Assisted val advertId: Int,
) : ViewModel(),
    WithUIStateManger<ChatBannerState>,
    WithNavigationManager<NavChatBannerEvent> {

    /**
     * Fixed channel tag passed to every analytics call that takes one and to both review
     * navigation events.
     */
    private val channel: String = "chat"

    /**
     * The advert id is supplied at creation time, while the other dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(advertId: Int): ChatBannerViewModel
    }

    /**
     * Loads as soon as the view model exists, so the screen does not have to ask for the first
     * load.
     */
    init {
        loadChatInfo()
    }

    fun handleEvent(event: ChatBannerEvent) {
        when (event) {
            ChatBannerEvent.CtaYesClick -> onCtaYesClick()
            ChatBannerEvent.CtaNoClick -> onCtaNoClick()
            ChatBannerEvent.Dismiss -> onDismiss()
            ChatBannerEvent.ReviewFlowCompleted -> onReviewFlowCompleted()
        }
    }

    fun loadChatInfo() {
        launch(dispatchers.io) {
            // Clears any earlier error before the request so a stale message is not shown next to
            // the loading flag.
            push(getUiState().copy(isLoading = true, error = null))
            when (val result = getChatInfoUseCase(advertId)) {
                is Result.Success -> {
                    val info = result.data
                    // Only the repeated dialog is present
                    val isRepeated = info.dealDialog == null && info.dealDialogRepeated != null
                    // For example, dealDialog null with dealDialogRepeated set gives isRepeated
                    // true, while both set gives false because the primary dialog wins.
                    push(
                        getUiState().copy(
                            isLoading = false,
                            chatInfo = info,
                            isRepeated = isRepeated,
                            error = null,
                        )
                    )
                }
                is Result.Error -> push(getUiState().copy(isLoading = false, dismissed = true))
                is Result.Loading -> {}
            }
        }
    }

    fun onCtaYesClick() {
        val leadId = getLeadId() ?: return
        // A repeated dialog counts the yes tap as opening the review form; a first dialog counts
        // it as a completed deal.
        if (getUiState().isRepeated) {
            analytics.trackShowReviewFormEvent(advertId, leadId.toInt(), channel)
        } else {
            analytics.trackDealOutcomeCompleted(advertId, leadId.toInt(), channel)
        }
        viewModelScope.launch {
            push(getUiState().copy(isLoading = true))
            when (val result = submitDealDialogUseCase(leadId.toInt(), DealOccurred.COMPLETED)) {
                is Result.Success -> {
                    // Loading is cleared before navigating, so the banner is not left in a loading
                    // state if the user comes back.
                    push(getUiState().copy(isLoading = false))
                    if (result.data.action == DealDialogAction.START_REVIEW) {
                        navManager.navigate(NavChatBannerEvent.NavigateToRating(advertId, leadId.toInt(), channel))
                    } else {
                        // Any action other than START_REVIEW ends the flow by hiding the banner.
                        push(getUiState().copy(dismissed = true))
                    }
                }
                is Result.Error -> push(getUiState().copy(isLoading = false, dismissed = true))
                is Result.Loading -> {}
            }
        }
    }

    fun onCtaNoClick() {
        val leadId = getLeadId() ?: return
        // Unlike the yes path, the no path sends the same analytics event whether or not the
        // dialog is repeated.
        analytics.trackDealOutcomeNotCompleted(advertId, leadId.toInt(), channel)
        viewModelScope.launch {
            push(getUiState().copy(isLoading = true))
            when (val result = submitDealDialogUseCase(leadId.toInt(), DealOccurred.FAILED)) {
                is Result.Success -> {
                    push(getUiState().copy(isLoading = false))
                    if (result.data.action == DealDialogAction.START_REVIEW) {
                        // A failed deal leads to the negative reason screen instead of the rating
                        // screen.
                        navManager.navigate(NavChatBannerEvent.NavigateToNegativeReason(advertId, leadId.toInt(), channel))
                    } else {
                        push(getUiState().copy(dismissed = true))
                    }
                }
                is Result.Error -> push(getUiState().copy(isLoading = false, dismissed = true))
                is Result.Loading -> {}
            }
        }
    }

    fun onReviewFlowCompleted() {
        // Reloads after the review flow so the banner reflects the dialog state after the review.
        loadChatInfo()
    }

    private fun onDismiss() {
        val leadId = getLeadId()
        analytics.trackChatReviewBannerSkipped(advertId, leadId?.toInt())
        // The banner is hidden and closed first, without waiting for the submission below.
        push(getUiState().copy(dismissed = true))
        navManager.navigate(NavChatBannerEvent.Close)
        if (leadId != null) {
            // NonCancellable lets the DECLINED submission finish even if the view model scope is
            // cancelled once the screen closes; its result is ignored.
            viewModelScope.launch(NonCancellable) {
                submitDealDialogUseCase(leadId.toInt(), DealOccurred.DECLINED)
            }
        }
    }

    fun getLeadId(): String? {
        val chatInfo = getUiState().chatInfo ?: return null
        // Prefers the primary dialog's lead id and falls back to the repeated one; returns null
        // when neither dialog is present.
        return chatInfo.dealDialog?.leadId ?: chatInfo.dealDialogRepeated?.leadId
    }
}
