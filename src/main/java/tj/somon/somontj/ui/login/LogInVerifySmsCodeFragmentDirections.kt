/*
 * Builds the navigation action that leaves SMS-code verification for call sign-in, putting the
 * auth type into the arguments bundle that the navigation library reads with the action's
 * destination id.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R

class LogInVerifySmsCodeFragmentDirections private constructor() {
    companion object {
        fun actionSignInByCall(
            authType: String = "call"
        ): NavDirections = ActionSignInByCall(
            authType
        )
    }

    private data class ActionSignInByCall(
        val authType: String = "call"
    ) : NavDirections {
        override val actionId: Int = R.id.actionSignInByCall

        /**
         * Builds a new bundle on each read, with "call" by default, under the key "authType".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("authType", this.authType)
            return result
        }
    }
}
