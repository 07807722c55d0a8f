/*
 * Reads the menu screen's navigation argument from a Bundle in the NavArgs shape. For example, a
 * bundle holding 2 under the key gives 2, and a bundle without the key gives -1.
 */
package tj.somon.somontj.ui.menu

import android.os.Bundle
import androidx.navigation.NavArgs

data class MenuFragmentArgs(
    val isWalletOrSettings: Int = -1

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuFragmentArgs {
            bundle.classLoader = MenuFragmentArgs::class.java.classLoader
            val __isWalletOrSettings : Int = if (bundle.containsKey("isWalletOrSettings")) {
                bundle.getInt("isWalletOrSettings")
            } else {
                -1
            }
            return MenuFragmentArgs(__isWalletOrSettings)
        }
    }
}
