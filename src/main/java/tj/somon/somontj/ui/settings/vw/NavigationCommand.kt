/*
 * Closed set of navigation requests: go to a destination id with optional arguments and options,
 * follow generated directions, or go back.
 */
package tj.somon.somontj.ui.settings.vw

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

sealed class NavigationCommand
{
    data class To(
            val id: Int = 0,
            val bundle: Bundle? = null,
            val options: NavOptions? = null) : NavigationCommand()
    data class Next(val directions: NavDirections) : NavigationCommand()
    object Back : NavigationCommand()
}
