/*
 * Drives the account-deletion verification screen. Construction immediately asks the repository to
 * send a deletion code, and UI events set the masked phone, submit an entered code or request a
 * resend. Every repository call sets a shared uiState's loading flag on subscribe, clears it after
 * termination and pushes the updated state, while outcomes are sent as effects.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount

import com.aldenex.base.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.settings.repository.SettingsRepository

class VerifyDeleteCodeViewModel(
    private val settingsRepository: SettingsRepository
) : BaseViewModel<VerifyDeleteCodeEvent, VerifyDeleteCodeState>() {

    /**
     * The phone is empty until a PhoneData event supplies it; every copy is written back here, so
     * later updates keep both fields.
     */
    private var uiState: VerifyDeleteCodeState.UiState = VerifyDeleteCodeState.UiState("")

    init {
        // Runs during construction, so a code request starts before any UI event arrives.
        sendDeleteConfirmCode()
    }

    private fun sendConfirmCode(code: String) {
        connect(
            settingsRepository.deleteUserAccount(code)
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeBy(
                    onSuccess = { account ->
                        if (account.status == 0) {
                            sendStateToUi(VerifyDeleteCodeState.Effect.AccountDeleted(account.message))
                        } else {
                            val reason = account.message
                            sendStateToUi(VerifyDeleteCodeState.Effect.SendCodeFail(reason))
                        }
                    },
                    onError = {
                        sendStateToUi(VerifyDeleteCodeState.Effect.SendCodeFail())
                    }
                )
        )
    }

    fun sendDeleteConfirmCode() {
        connect(
            settingsRepository.sendDeleteAccountCode()
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeBy(
                    onError = {
                        sendStateToUi(VerifyDeleteCodeState.Effect.ShowResendCodeFail)
                    }
                )
        )
    }

    private fun hideLoading() {
        // Called from doFinally, so loading clears after success, error or disposal.
        uiState = uiState.copy(isLoading = false)
        sendStateToUi(uiState)
    }

    private fun showLoading() {
        uiState = uiState.copy(isLoading = true)
        sendStateToUi(uiState)
    }

    override fun processUIEvent(event: VerifyDeleteCodeEvent) {
        when (event) {
            is VerifyDeleteCodeEvent.PhoneData -> {
                uiState = uiState.copy(
                    maskedPhone = event.maskedPhone
                )
                sendStateToUi(uiState)
            }
            is VerifyDeleteCodeEvent.VerifyDeleteCode -> sendConfirmCode(event.code)
            VerifyDeleteCodeEvent.ResendCode -> sendDeleteConfirmCode()
        }
    }

    /**
     * Returns the current uiState, so it reflects any loading flag or phone already set.
     */
    override fun getDefaultScreenState(): VerifyDeleteCodeState {
        return uiState
    }

    interface Factory {
        fun create(): VerifyDeleteCodeViewModel
    }
}
