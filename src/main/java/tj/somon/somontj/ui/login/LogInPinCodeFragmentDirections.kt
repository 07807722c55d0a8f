/*
 * Supplies navigation directions for two actions, verifying a call code or an SMS code, through
 * the companion object, since the private constructor blocks creating instances.
 */
package tj.somon.somontj.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R

class LogInPinCodeFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new directions object that carries only the action id and no arguments.
     */
    fun actionVerifyCallCode(): NavDirections = ActionOnlyNavDirections(R.id.actionVerifyCallCode)

    fun actionVerifySmsCode(): NavDirections = ActionOnlyNavDirections(R.id.actionVerifySmsCode)
  }
}
