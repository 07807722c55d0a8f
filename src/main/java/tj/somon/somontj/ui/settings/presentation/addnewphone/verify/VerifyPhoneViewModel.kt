/*
 * Drives the new-phone verification screen. processUIEvent first takes the raw and masked phone
 * from a PhoneData event, then sends or re-requests the confirmation code for the stored raw
 * phone. Each request toggles isLoading in uiState around the call and reports its outcome as
 * one-shot effects.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

import com.aldenex.base.BaseViewModel

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.rxkotlin.subscribeBy

import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest

class VerifyPhoneViewModel @AssistedInject constructor(private val settingsRepository: SettingsRepository) :
    BaseViewModel<VerifyPhoneEvent, VerifyPhoneState>() {

    /**
     * Starts with empty phones, so a code sent before a PhoneData event goes out with an empty
     * phone.
     */
    private var uiState: VerifyPhoneState.UiState = VerifyPhoneState.UiState("", "")

    /**
     * Status 0 means the phone was added. Any other status becomes SendCodeFail, and a thrown
     * error becomes SendCodeFail with an empty reason.
     */
    fun sendConfirmCode(code: Int) {
        val singleConfirmCode = settingsRepository.sendConfirmCode(
            ManagerPhoneRequest(
                phone = uiState.rawPhone,
                code = code
            )
        )
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }

        connect(
            singleConfirmCode.subscribeBy(
                onSuccess = {
                    if (it.status == 0) {
                        sendStateToUi(VerifyPhoneState.Effect.NewPhoneAdded)
                    } else {
                        // The reason comes from the first error message, else the first info
                        // message, else an empty string.
                        val reason = it.errors?.firstOrNull() ?: it.info?.firstOrNull() ?: ""
                        sendStateToUi(VerifyPhoneState.Effect.SendCodeFail(reason = reason))
                    }
                },
                onError = {
                    sendStateToUi(VerifyPhoneState.Effect.SendCodeFail())
                }
            )
        )
    }

    fun resendConfirmCode() {
        // Asks the repository for a fresh code for the same raw phone.
        val singleAddPhone = settingsRepository.getCode(uiState.rawPhone)
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }

        connect(
            singleAddPhone.subscribeBy(
                onSuccess = {
                    when (it.status) {
                        // Only statuses 1 and 2 produce an effect, with text picked the same way
                        // as in sendConfirmCode. Any other status shows nothing.
                        1, 2 -> {
                            val info = it.errors?.firstOrNull() ?: it.info?.firstOrNull() ?: ""
                            sendStateToUi(VerifyPhoneState.Effect.ShowResendCodeInfo(info = info))
                        }
                    }
                },
                onError = {
                    sendStateToUi(VerifyPhoneState.Effect.ShowResendCodeFail)
                }
            )
        )
    }

    private fun hideLoading() {
        // Copies the state so the stored phones are kept while only isLoading changes.
        uiState = uiState.copy(isLoading = false)
        sendStateToUi(uiState)
    }

    private fun showLoading() {
        uiState = uiState.copy(isLoading = true)
        sendStateToUi(uiState)
    }

    override fun processUIEvent(event: VerifyPhoneEvent) {
        // VerifyCode parses the pin with toInt, so a pin that isn't a decimal integer throws
        // NumberFormatException here.
        when (event) {
            is VerifyPhoneEvent.PhoneData -> {
                uiState = uiState.copy(
                    maskedPhone = event.maskedPhone,
                    rawPhone = event.rawPhone
                )
                sendStateToUi(uiState)
            }

            is VerifyPhoneEvent.VerifyCode -> sendConfirmCode(event.pin.toInt())

            is VerifyPhoneEvent.ResendCode -> resendConfirmCode()
        }
    }

    /**
     * Returns whatever uiState holds at the time of the call, not a fixed initial value.
     */
    override fun getDefaultScreenState(): VerifyPhoneState = uiState

    companion object

    /**
     * create takes no arguments, because the only constructor dependency is injected, not
     * assisted.
     */
    @AssistedFactory
    interface Factory {
        fun create(): VerifyPhoneViewModel
    }
}
