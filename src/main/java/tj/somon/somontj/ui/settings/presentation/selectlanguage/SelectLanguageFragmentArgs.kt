/*
 * Holds the one required string argument, language, and rebuilds it from a navigation Bundle.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectLanguageFragmentArgs(
    val language: String
) : NavArgs {
    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): SelectLanguageFragmentArgs {
            // Sets the Bundle's class loader before any value is read from it.
            bundle.setClassLoader(SelectLanguageFragmentArgs::class.java.classLoader)
            // Throws IllegalArgumentException both when the key is absent and when it maps to
            // null, so a returned instance always has a non-null language.
            if (!bundle.containsKey("language")) {
                throw IllegalArgumentException(
                    "Required argument \"language\" is missing and does not have an android:defaultValue"
                )
            }
            return SelectLanguageFragmentArgs(
                bundle.getString("language") ?: throw IllegalArgumentException(
                    "Argument \"language\" is marked as non-null but was passed a null value."
                )
            )
        }
    }
}
