/*
 * Builds the navigation action that leaves call-code verification for SMS sign-in, passing the
 * auth type in the arguments bundle that the navigation library reads with the action's
 * destination id.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R

class LogInVerifyCallCodeFragmentDirections private constructor() {
    companion object {
        fun actionSingInBySms(
            authType: String = "sms"
        ): NavDirections = ActionSingInBySms(
            authType
        )
    }

    private data class ActionSingInBySms(
        val authType: String = "sms"
    ) : NavDirections {
        override val actionId: Int = R.id.actionSingInBySms

        /**
         * Creates a fresh bundle on each read, with "sms" unless another value was given.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("authType", this.authType)
            return result
        }
    }
}
