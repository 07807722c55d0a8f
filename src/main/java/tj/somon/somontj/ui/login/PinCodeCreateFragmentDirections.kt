/*
 * Builds the navigation action to the PIN repeat step; the companion factory wraps the PIN in
 * ActionRepeatPinCode, which puts it into an arguments Bundle.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R

class PinCodeCreateFragmentDirections private constructor() {
  public data class ActionRepeatPinCode(
    public val pinCode: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionRepeatPinCode

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the one PinCodeCreateReenterFragmentArgs.fromBundle reads.
        result.putString("pinCode", this@ActionRepeatPinCode.pinCode)
        return result
      }
  }

  public companion object {
    public fun actionRepeatPinCode(pinCode: String): NavDirections = ActionRepeatPinCode(pinCode)
  }
}
