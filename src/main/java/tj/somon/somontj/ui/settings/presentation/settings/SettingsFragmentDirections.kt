/*
 * Builds the navigation actions that lead out of the settings screen. Each factory wraps one
 * string in a NavDirections object. Its action id selects the graph action, and its bundle carries
 * the string under a fixed key.
 */
package tj.somon.somontj.ui.settings.presentation.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R

class SettingsFragmentDirections private constructor() {
    data class ActionVerifyDeleteCode(val maskedPhone: String) : NavDirections {
        override val actionId: Int = R.id.actionVerifyDeleteCode

        /**
         * A new bundle is built on every read. The key is the name the destination reads the
         * argument by.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("maskedPhone", this@ActionVerifyDeleteCode.maskedPhone)
            }
    }

    data class ActionSelectLanguageFragment(val language: String) : NavDirections {
        override val actionId: Int = R.id.actionSelectLanguageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("language", this@ActionSelectLanguageFragment.language)
            }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers hand the result to navigation without
         * seeing the concrete class.
         */
        fun actionVerifyDeleteCode(maskedPhone: String): NavDirections =
            ActionVerifyDeleteCode(maskedPhone)

        fun actionSelectLanguageFragment(language: String): NavDirections =
            ActionSelectLanguageFragment(language)
    }
}
