package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

import tj.somon.somontj.model.ViewType
import tj.somon.somontj.ui.launch.`SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`

class ListingViewTypeArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> ViewType? {
    override fun invoke(p1: Fragment): ViewType? {
        // A missing bundle, missing key or stored null all fall back to defaultValue.
        val value = p1.arguments?.get(key) ?: defaultValue
        // A non-ViewType value is reported with its key and read as null rather than cast.
        if (value != null && value !is ViewType) {
            `SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`.m(key)
            return null
        }
        return value as ViewType
    }
}
