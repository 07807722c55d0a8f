package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.launch.`SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`

class ListingAdFilterArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> AdFilter? {
    override fun invoke(p1: Fragment): AdFilter? {
        // A missing bundle, missing key or stored null fall back to defaultValue.
        val value = p1.arguments?.get(key) ?: defaultValue
        // A value of another type is reported with its key and read as null instead of throwing.
        if (value != null && value !is AdFilter) {
            `SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`.m(key)
            return null
        }
        return value as AdFilter
    }
}
