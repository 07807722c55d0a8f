/*
 * Builds navigation directions for the verify-code action, passing a raw and a masked phone number
 * as Bundle string arguments. The private constructor leaves the companion factory as the way to
 * create them.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R

class AddNewPhoneFragmentDirections private constructor() {
  data class ActionVerifyCode(
    val rawPhone: String,
    val maskedPhone: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionVerifyCode

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rawPhone", this.rawPhone)
        result.putString("maskedPhone", this.maskedPhone)
        return result
      }
  }

  companion object {
    fun actionVerifyCode(rawPhone: String, maskedPhone: String): NavDirections =
        ActionVerifyCode(rawPhone, maskedPhone)
  }
}
