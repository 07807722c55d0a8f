package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R

/**
 * Cannot be instantiated; the companion function returns argument-free directions for the finish
 * action.
 */
class VerifyPhoneFragmentDirections private constructor() {
  companion object {
    fun actionFinish(): NavDirections = ActionOnlyNavDirections(R.id.actionFinish)
  }
}
