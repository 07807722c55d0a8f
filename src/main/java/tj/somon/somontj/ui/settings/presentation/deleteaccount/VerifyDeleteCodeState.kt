/*
 * Defines what the verification screen receives: a UiState holding the masked phone and loading
 * flag, and effects for send failures, resend results and account deletion, each passing its
 * isSingleAction flag to BaseState.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount

import com.aldenex.base.BaseState

sealed class VerifyDeleteCodeState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val maskedPhone: String,
        val isLoading: Boolean = false
    ) : VerifyDeleteCodeState(false)

    object Effect {
        data class SendCodeFail(val reason: String = "") : VerifyDeleteCodeState()
        /**
         * Equality, hashing and toString all read info, so each of them throws if info was never
         * set.
         */
        class ShowResendCodeInfo protected constructor() : VerifyDeleteCodeState(false) {
            lateinit var info: String
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowResendCodeInfo) return false
                return info == other.info
            }

            override fun hashCode(): Int {
                return info.hashCode()
            }

            override fun toString(): String {
                return "ShowResendCodeInfo(info=$info)"
            }
        }

        /**
         * Unlike ShowResendCodeInfo, this effect and the two data-class effects keep the default
         * single-action flag.
         */
        object ShowResendCodeFail : VerifyDeleteCodeState()

        data class AccountDeleted(val message: String) : VerifyDeleteCodeState()
    }
}
