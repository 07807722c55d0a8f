package tj.somon.somontj.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R

/**
 * Cannot be instantiated; the companion function returns argument-free directions for the edit
 * action.
 */
class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionEdit(): NavDirections = ActionOnlyNavDirections(R.id.actionEdit)
  }
}
