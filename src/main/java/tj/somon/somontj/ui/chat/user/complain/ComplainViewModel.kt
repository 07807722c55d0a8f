/*
 * Drives the complain screen for one ChatScam supplied through the assisted factory. Typed text is
 * buffered in memory, and on send it is copied into the scam and posted through ChatRepository.
 * Loading, error and success are pushed to the UI through sendStateToUi. The success result,
 * including whether the user asked to block, is kept in uiState so a later close click can choose
 * between closing and blocking.
 */
package tj.somon.somontj.ui.chat.user.complain

import com.syverix.bazaraki.R
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.rxkotlin.subscribeBy

import tj.somon.somontj.extension.toBaseResponse
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.repository.chat.ChatRepository

class ComplainViewModel @AssistedInject constructor(
    private val chatRepository: ChatRepository,
    private val resources: ResourcesProvider,
    @Assisted private val scam: ChatScam,
) : BaseViewModel<ComplainEvent, ComplainState>() {
    /**
     * Single source of screen state, replaced by copy on success and also returned as the default
     * screen state.
     */
    private var uiState = ComplainState.UiState()

    /**
     * Updated on every ComplainChanged event and read only when a report is sent.
     */
    private var message = ""

    init {
        sendStateToUi(uiState)
    }

    override fun processUIEvent(event: ComplainEvent) {
        when (event) {
            is ComplainEvent.ComplainChanged -> message = event.text
            is ComplainEvent.SendReport -> handleSendReport(event.isBlockUser)
            ComplainEvent.CloseClick -> handleCloseClick()
        }
    }

    private fun handleCloseClick() {
        // isNeedBlockUser becomes true only after a successful report sent with isBlockUser set,
        // so closing before any success always emits Close.
        if (uiState.isNeedBlockUser) {
            sendStateToUi(ComplainState.Effect.BlockUser)
        } else {
            sendStateToUi(ComplainState.Effect.Close)
        }
    }

    private fun handleSendReport(isBlockUser: Boolean) {
        // Loading(true) fires on subscribe and Loading(false) in doFinally, so the spinner is
        // hidden after both success and error. On error, the first server-side message from the
        // parsed response wins, otherwise a timeout or generic server string is shown depending on
        // isNetworkException.
        chatRepository.sendComplain(scam.copy(text = message))
            .doOnSubscribe { sendStateToUi(ComplainState.Effect.Loading(true)) }
            .doFinally { sendStateToUi(ComplainState.Effect.Loading(false)) }
            .subscribeBy(
                onError = { error ->
                    val errorMessage = if (isNetworkException(error))
                        resources.getString(R.string.error_message_socket_timeout)
                    else
                        resources.getString(R.string.server_error)

                    val responseError = error.toBaseResponse()?.errors?.firstOrNull() ?: errorMessage
                    sendStateToUi(ComplainState.Effect.ShowError(responseError))
                },
                onSuccess = {
                    uiState = uiState.copy(isSuccess = true, isNeedBlockUser = isBlockUser)
                    sendStateToUi(uiState)
                }
            )
            .connect()
    }

    /**
     * Returns the live field, so a newly attached screen sees the latest success state.
     */
    override fun getDefaultScreenState(): ComplainState = uiState

    @AssistedFactory
    interface Factory : BaseViewModelFactory<ChatScam, ComplainViewModel>
}
