/*
 * Drives the seller reaction editor: onEvent dispatches user actions, state changes go through
 * uiStateM, and one-off outcomes go out through navManager. Sending sets isSending first, which
 * freezes edits and back navigation until the use case returns. Failures then become either a
 * field error or an error effect.
 */
package com.syverix.advertreviews.ui.screen.reaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.domain.model.SellerReactionException
import com.syverix.advertreviews.domain.usecase.SendSellerReactionUseCase
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

import kotlinx.coroutines.launch

class SellerReactionViewModel(
    private val reviewId: Int,
    private val type: ReactionType,
    private val textLimit: Int,
    private val sendSellerReaction: SendSellerReactionUseCase,
    override val uiStateM: SellerReactionStateManager,
    override val navManager: SellerReactionNavigationManager,
) : ViewModel(), WithUIStateManger<SellerReactionState>, WithNavigationManager<SellerReactionEffect> {

    /**
     * Seeds the state from the constructor arguments so canSend and isOverLimit use the real
     * limit.
     */
    init {
        push(
            SellerReactionState(
                reviewId = reviewId,
                type = type,
                textLimit = textLimit,
            )
        )
    }

    fun onEvent(event: SellerReactionEvent) {
        when (event) {
            is SellerReactionEvent.TextChanged -> onTextChanged(event.text)
            SellerReactionEvent.Send -> send()
            SellerReactionEvent.BackPressed -> onBackPressed()
        }
    }

    fun onTextChanged(text: String) {
        // Edits are ignored while a send is in flight, so the text being sent cannot change.
        if (uiState.isSending) return
        push(uiState.copy(text = text, fieldError = null))
    }

    fun onBackPressed() {
        if (uiState.isSending) return
        // Non-blank text asks for confirmation before it is discarded, while blank or
        // whitespace-only text leaves directly.
        if (uiState.text.isNotBlank()) {
            navigate(SellerReactionEffect.ShowCancelDialog)
        } else {
            navigate(SellerReactionEffect.NavigateBack)
        }
    }

    fun send() {
        // canSend also checks isSending, so a second tap during a send does nothing.
        if (!uiState.canSend) return
        push(uiState.copy(isSending = true, fieldError = null))
        viewModelScope.launch {
            // uiState.text is read after the launch, and it still matches the checked text because
            // edits are blocked.
            sendSellerReaction(reviewId, type, uiState.text)
                .onSuccess {
                    push(uiState.copy(isSending = false))
                    navigate(SellerReactionEffect.Sent(type))
                }
                .onFailure { throwable ->
                    push(uiState.copy(isSending = false))
                    handleFailure(throwable)
                }
        }
    }

    fun handleFailure(throwable: Throwable) {
        // when takes the first matching branch, so Validation and Network must stay above the
        // general SellerReactionException case.
        when (throwable) {
            is SellerReactionException.Validation -> {
                val detail = throwable.detail
                // A non-blank validation detail becomes an inline field error, and anything else
                // shows a generic error.
                if (!detail.isNullOrBlank()) {
                    push(uiState.copy(fieldError = detail))
                } else {
                    navigate(SellerReactionEffect.ShowError(null))
                }
            }
            is SellerReactionException.Network -> {
                navigate(SellerReactionEffect.ShowError(null))
            }
            is SellerReactionException -> {
                navigate(SellerReactionEffect.ShowError(throwable.detail?.takeIf { it.isNotBlank() }))
            }
            else -> navigate(SellerReactionEffect.ShowError(null))
        }
    }
}
