package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

import tj.somon.somontj.ui.launch.`SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`

class ListingIntArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> Int? {
    override fun invoke(p1: Fragment): Int? {
        // A missing bundle, missing key or stored null fall back to defaultValue.
        val value = p1.arguments?.get(key) ?: defaultValue
        // A non-Int value is reported with its key and read as null.
        if (value != null && value !is Int) {
            `SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`.m(key)
            return null
        }
        return value as Int
    }
}
