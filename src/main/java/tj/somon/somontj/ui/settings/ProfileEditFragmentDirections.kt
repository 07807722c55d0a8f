/*
 * Builds argument-free navigation directions for the actions leaving the profile edit screen, each
 * wrapping only an action id.
 */
package tj.somon.somontj.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R

/**
 * Private constructor, so directions come only from the companion's factory functions.
 */
class ProfileEditFragmentDirections private constructor() {
  companion object {
    fun actionSaved(): NavDirections = ActionOnlyNavDirections(R.id.actionSaved)

    fun actionChooseLocation(): NavDirections = ActionOnlyNavDirections(R.id.actionChooseLocation)

    fun actionAddNewPhone(): NavDirections = ActionOnlyNavDirections(R.id.actionAddNewPhone)
  }
}
