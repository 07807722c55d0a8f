package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

import tj.somon.somontj.ui.launch.`SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`

class ListingStringArgument(private val key: String, private val defaultValue: Any?):  (Fragment) -> String? {
    override fun invoke(p1: Fragment): String? {
        // A missing bundle, missing key or stored null all fall back to defaultValue.
        val value = p1.arguments?.get(key) ?: defaultValue
        // A value of another type is reported with its key, and null is returned instead of
        // throwing.
        if (value != null && value !is String) {
            `SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`.m(key)
            return null
        }
        return value as String
    }
}
