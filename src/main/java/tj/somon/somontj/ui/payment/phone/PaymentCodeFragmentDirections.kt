package tj.somon.somontj.ui.payment.phone

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R

/**
 * Cannot be instantiated; the companion function returns argument-free directions for the finish
 * action.
 */
class PaymentCodeFragmentDirections private constructor() {
  companion object {
    fun actionFinish(): NavDirections = ActionOnlyNavDirections(R.id.actionFinish)
  }
}
