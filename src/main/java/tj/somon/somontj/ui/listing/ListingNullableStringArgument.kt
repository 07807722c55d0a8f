package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

import tj.somon.somontj.ui.launch.`SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`

class ListingNullableStringArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> String? {
    override fun invoke(p1: Fragment): String? {
        // Unlike the String variant, the final cast admits null. A missing value with a null
        // default yields null.
        val value = p1.arguments?.get(key) ?: defaultValue
        if (value != null && value !is String) {
            `SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`.m(key)
            return null
        }
        return value as String?
    }
}
