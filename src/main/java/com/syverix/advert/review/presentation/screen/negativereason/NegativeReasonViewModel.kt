/*
 * Backs the screen where a user picks reasons for a failed deal and adds a comment before sending
 * a review. The init block restores reason ids and the comment from SavedStateHandle before it
 * starts loading the config, so the load's state copies keep the restored selection. The config
 * fills the reasons and comment blocks, and shows a promo hint that is recorded in
 * PromoSeenTracker for the lead. Submit sends a FAILED review and tracks the selected tags, while
 * back tracks a skip, navigates away at once and sends a DECLINED review in the background.
 */
package com.syverix.advert.review.presentation.screen.negativereason

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.advert.review.R
import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.model.FlowBlock
import com.syverix.advert.review.domain.model.ReviewSubmission
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase
import com.syverix.advert.review.domain.usecase.SubmitReviewUseCase
import com.syverix.advert.review.session.PromoSeenTracker
import com.syverix.advert.review.util.Result
import com.aldenex.ResourcesProvider
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class NegativeReasonViewModel(
    private val getReviewConfigUseCase: GetReviewConfigUseCase,
    private val submitReviewUseCase: SubmitReviewUseCase,
    private val analytics: ReviewAnalytics,
    private val promoSeenTracker: PromoSeenTracker,
    private val resourcesProvider: ResourcesProvider,
    private val savedStateHandle: SavedStateHandle,
    override val uiStateM: UIStateManager<NegativeReasonState>,
    override val navManager: NavigationManager<NavNegativeReasonEvent>,
    val advertId: Int,
    val leadId: Int,
    val channel: String,
    val case: String?,
    val view: String?
) : ViewModel(),
    WithUIStateManger<NegativeReasonState>,
    WithNavigationManager<NavNegativeReasonEvent> {

    /**
     * restoreState must run first, because loadReviewConfig only copies uiState, and restored
     * selections survive only if they are already in it.
     */
    init {
        restoreState()
        loadReviewConfig(advertId)
    }

    fun handleEvent(event: NegativeReasonEvent) {
        when (event) {
            is NegativeReasonEvent.ReasonToggledEvent -> onReasonToggled(event.reasonId)
            is NegativeReasonEvent.CommentChangedEvent -> onCommentChanged(event.comment)
            NegativeReasonEvent.SubmitReviewEvent -> submitReview()
            NegativeReasonEvent.BackEvent -> onBackClicked()
        }
    }

    interface Factory {
        fun create(advertId: Int, leadId: Int, channel: String, case: String?, view: String?): NegativeReasonViewModel
    }

    /**
     * The coroutine pushes isLoading true, then a loaded or error state; a Loading result pushes
     * nothing, so the spinner stays on.
     */
    fun loadReviewConfig(advertId: Int) {
        viewModelScope.launch {
            // Clearing error here hides an earlier error while a reload runs.
            push(uiState.copy(isLoading = true, error = null))

            when (val result = getReviewConfigUseCase(advertId)) {
                is Result.Success -> {
                    val config = result.data
                    // Only the first Reasons block and its first inner block are used. For
                    // example, negativeFlow [Comment, Reasons(blocks=[a, b])] gives reasonsBlock
                    // a, and a flow with no Reasons block gives null.
                    val reasonsBlock = config.negativeFlow
                        .filterIsInstance<FlowBlock.Reasons>()
                        .firstOrNull()
                        ?.blocks
                        ?.firstOrNull()
                    val commentBlock = config.negativeFlow
                        .filterIsInstance<FlowBlock.Comment>()
                        .firstOrNull()
                        ?.block
                    push(
                        uiState.copy(
                            isLoading = false,
                            advert = config.advert,
                            reasonsBlock = reasonsBlock,
                            commentBlock = commentBlock,
                            error = null,
                            promoHint = config.promo?.hintText
                        )
                    )
                    // A null promo or a blank hint makes isNullOrBlank true, so the lead is marked
                    // seen only when a real hint is shown; the submit and back analytics later
                    // read this flag.
                    if (!config.promo?.hintText.isNullOrBlank()) {
                        promoSeenTracker.markSeen(leadId)
                    }
                }
                is Result.Error -> {
                    push(
                        uiState.copy(
                            isLoading = false,
                            error = getErrorMessage(result.exception)
                        )
                    )
                }
                is Result.Loading -> {}
            }
        }
    }

    fun onReasonToggled(reasonId: String) {
        // The toggle uses set difference or union. With {"1"} selected, toggling "2" gives
        // {"1","2"}, and toggling "1" then gives {"2"}.
        val newSelected = if (uiState.selectedReasonIds.contains(reasonId)) {
            uiState.selectedReasonIds - reasonId
        } else {
            uiState.selectedReasonIds + reasonId
        }

        push(uiState.copy(selectedReasonIds = newSelected))

        // The selection is written as a List under "reasons"; restoreState turns it back into a
        // Set.
        savedStateHandle["reasons"] = uiState.selectedReasonIds.toList()
    }

    fun onCommentChanged(comment: String) {
        push(uiState.copy(comment = comment))
        savedStateHandle["comment"] = comment
    }

    fun submitReview() {
        // When canSubmit is false the call returns with no state change and no request.
        if (!uiState.canSubmit) return

        viewModelScope.launch {
            // error is cleared so a retried submit does not keep showing the previous
            // failure.
            push(uiState.copy(isSubmitting = true, error = null))

            // A blank comment such as "  " is sent as null, not as an empty string.
            val submission = ReviewSubmission(
                advertId = advertId,
                leadId = leadId,
                occurred = DealOccurred.FAILED,
                null,
                reasons = uiState.selectedReasonIds.toList(),
                comment = uiState.comment.ifBlank { null }
            )

            when (val result = submitReviewUseCase(submission)) {
                is Result.Success -> {
                    push(uiState.copy(isSubmitting = false))
                    // Analytics fire only on success, before navigation. Non-numeric ids are
                    // dropped, so ["3","x"] becomes tagIds [3], and textLength counts the raw
                    // comment, whitespace included.
                    analytics.trackReviewTagsSelected(
                        advertId = advertId,
                        leadId = leadId,
                        channel = channel,
                        tagIds = uiState.selectedReasonIds.mapNotNull { it.toIntOrNull() },
                        hasText = uiState.comment.isNotBlank(),
                        textLength = uiState.comment.length,
                        source = case,
                        view = view,
                        promoSeen = promoSeenTracker.wasSeen(leadId)
                    )
                    navManager.navigate(NavNegativeReasonEvent.NavigateToSuccess)
                }
                is Result.Error -> {
                    // On failure the user stays on the screen with isSubmitting cleared, so submit
                    // can be pressed again.
                    push(
                        uiState.copy(
                            isSubmitting = false,
                            error = getErrorMessage(result.exception)
                        )
                    )
                }
                is Result.Loading -> {}
            }
        }
    }

    fun onBackClicked() {
        // The skip is tracked before navigation, so it is recorded even though the screen is
        // leaving.
        analytics.trackReviewTagsSkipped(
            advertId = advertId,
            leadId = leadId,
            channel = channel,
            source = case,
            view = view,
            promoSeen = promoSeenTracker.wasSeen(leadId)
        )

        // Быстрая навигация и отправка в фоне искусственным Scope 
        navManager.navigate(NavNegativeReasonEvent.NavigateBack)

        // NonCancellable replaces the scope's job as parent, so this send keeps running after
        // viewModelScope is cancelled when the screen closes. It reads uiState when the coroutine
        // runs, not when back was pressed.
        viewModelScope.launch(NonCancellable) {
            val qaSubmission = com.syverix.advert.review.domain.model.ReviewSubmission(
                advertId = advertId,
                leadId = leadId,
                occurred = com.syverix.advert.review.domain.model.DealOccurred.DECLINED,
                null,
                reasons = uiState.selectedReasonIds.toList(),
                comment = uiState.comment.ifBlank { null }
            )
            // The result is dropped, so a failed DECLINED send is never shown to the user.
            submitReviewUseCase(qaSubmission)
        }
    }

    fun restoreState() {
        // Missing keys fall back to an empty set and an empty string.
        val savedReasons = savedStateHandle.get<List<String>>("reasons")?.toSet() ?: emptySet()
        val savedComment = savedStateHandle.get<String>("comment") ?: ""

        // State is pushed only when something was saved, so a fresh screen keeps its initial
        // state.
        if (savedReasons.isNotEmpty() || savedComment.isNotBlank()) {
            push(
                uiState.copy(
                    selectedReasonIds = savedReasons,
                    comment = savedComment
                )
            )
        }
    }

    /**
     * The exception message is checked for substrings in order, and the first match wins. A
     * message such as "HTTP 404 network" maps to not found. A null message fails every check and
     * gives the general error.
     */
    private fun getErrorMessage(exception: Throwable): String {
        return when {
            exception.message?.contains("404") == true -> {
                resourcesProvider.getString(R.string.error_not_found)
            }
            exception.message?.contains("401") == true -> {
                resourcesProvider.getString(R.string.error_unauthorized)
            }
            exception.message?.contains("409") == true -> {
                resourcesProvider.getString(R.string.error_already_reviewed)
            }
            exception.message?.contains("network", ignoreCase = true) == true -> {
                resourcesProvider.getString(R.string.error_network)
            }
            else -> resourcesProvider.getString(R.string.error_general)
        }
    }

    companion object
}
