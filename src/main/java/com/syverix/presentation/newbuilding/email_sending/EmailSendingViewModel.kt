/*
 * Keeps one form state, seeded from screenInfo's name and email, and sends the whole state to the
 * UI after every change. Each field edit copies the state with the new text, recomputes whether
 * sending is allowed and emits the result. A send click disables the button and calls the
 * repository in viewModelScope. The result either becomes a one-off effect (success sheet or
 * server error) or an updated state that shows the email validation message.
 */
package com.syverix.presentation.newbuilding.email_sending

import androidx.lifecycle.viewModelScope
import com.syverix.presentation.newbuilding.email_sending.analytics.EmailSuccessfullySent
import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingResult
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker

class EmailSendingViewModel @AssistedInject constructor(
    @Assisted val screenInfo: EmailSendingFragment.ScreenInfo,
    private val eventTracker: EventTracker,
    private val emailSendingRepository: EmailSendingRepository
) : BaseViewModel<EmailSendingEvent, EmailSendingState>() {

    /**
     * Positional copy arguments fill UiState's first two constructor parameters in declaration
     * order; every other field keeps DEFAULT's value.
     */
    private var uiState: EmailSendingState.UiState = EmailSendingState.UiState.DEFAULT.copy(
        screenInfo.name, screenInfo.email
    )

    init {
        // Emits the prefilled state before any event arrives, so the form opens with the name and
        // email already filled in.
        sendStateToUi(uiState)
    }

    override fun processUIEvent(event: EmailSendingEvent) {
        when (event) {
            is EmailSendingEvent.NameChanged -> namedChanged(event)
            is EmailSendingEvent.EmailChanged -> emailChanged(event)
            is EmailSendingEvent.MessageChanged -> messageChanged(event)
            is EmailSendingEvent.PhoneChanged -> phoneChanged(event)
            is EmailSendingEvent.ButtonClicked -> buttonClicked(event)
            is EmailSendingEvent.BackButtonClicked -> backButtonClicked()
        }
    }

    fun namedChanged(event: EmailSendingEvent.NameChanged) {
        uiState = uiState.copy(name = event.text)
        // Must run after the name is stored, because isSendButtonEnabled reads uiState rather than
        // the event text.
        uiState = uiState.copy(isSendButtonEnabled = isSendButtonEnabled())
        sendStateToUi(uiState)
    }

    fun emailChanged(event: EmailSendingEvent.EmailChanged) {
        // Editing the email clears any server validation error shown for it.
        uiState = uiState.copy(email = event.text, emailValidationMessage = null, showEmailValidationError = false)
        uiState = uiState.copy(isSendButtonEnabled = isSendButtonEnabled())
        sendStateToUi(uiState)
    }

    fun messageChanged(event: EmailSendingEvent.MessageChanged) {
        // The message is optional, so the send button flag is not recomputed here.
        uiState = uiState.copy(message = event.text)
        sendStateToUi(uiState)
    }

    fun phoneChanged(event: EmailSendingEvent.PhoneChanged) {
        uiState = uiState.copy(phone = event.text)
        uiState = uiState.copy(isSendButtonEnabled = isSendButtonEnabled())
        sendStateToUi(uiState)
    }

    /**
     * Requires all three of email, name and phone. For example, name "A", email "" and phone "1"
     * gives false.
     */
    fun isSendButtonEnabled(): Boolean {
        return uiState.email.isNotEmpty() && uiState.name.isNotEmpty() && uiState.phone.isNotEmpty()
    }

    fun buttonClicked(event: EmailSendingEvent.ButtonClicked) {
        // Disabling first blocks a second tap while the request is still running.
        setSendButtonEnabledState(false)
        viewModelScope.launch {
            // Reads uiState when the coroutine runs, so the values sent are the form contents at
            // click time.
            emailSendingRepository.sendEmail(
                id = screenInfo.id,
                name = uiState.name,
                email = uiState.email,
                phone = uiState.phone,
                message = uiState.message,
                contactType = screenInfo.contactType
            ).onSuccess { result ->
                when (result) {
                    EmailSendingResult.Success -> {
                        setSendButtonEnabledState(true)
                        sendStateToUi(EmailSendingState.Effect.ShowSuccessBottomSheet)
                        eventTracker.logEvent(
                            EmailSuccessfullySent(
                                page = screenInfo.page, advertId = screenInfo.advertId
                            ), AnalyticsType.ANALYTICS4
                        )
                    }
                    is EmailSendingResult.EmailValidationError -> {
                        // The button is not re-enabled on this branch; it stays disabled until a
                        // name, email or phone edit recomputes the flag.
                        uiState = uiState.copy(
                            emailValidationMessage = result.validationMessage, showEmailValidationError = true
                        )
                        sendStateToUi(uiState)
                    }
                    EmailSendingResult.UnknownError -> {
                        setSendButtonEnabledState(true)
                        sendStateToUi(EmailSendingState.Effect.ShowCommonServerError)
                    }
                }
            }.onFailure {
                // An exception is handled the same way as UnknownError: the button is re-enabled
                // and a generic server error effect is shown.
                setSendButtonEnabledState(true)
                sendStateToUi(EmailSendingState.Effect.ShowCommonServerError)
            }
        }
    }

    fun setSendButtonEnabledState(isEnabled: Boolean) {
        uiState = uiState.copy(isSendButtonEnabled = isEnabled)
        sendStateToUi(uiState)
    }

    private fun backButtonClicked() {
        navigate(NavigationCommand.Back)
    }

    /**
     * Returns the live form state, not a fixed initial value.
     */
    override fun getDefaultScreenState(): EmailSendingState {
        return uiState
    }

    /**
     * screenInfo is supplied at runtime through this factory, while the other dependencies are
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            screenInfo: EmailSendingFragment.ScreenInfo
        ): EmailSendingViewModel
    }
}
