package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

import java.util.ArrayList

import tj.somon.somontj.ui.launch.`SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`

class ListingIntListArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> ArrayList<Int>? {
    override fun invoke(p1: Fragment): ArrayList<Int>? {
        // A missing bundle, missing key or stored null all fall back to defaultValue.
        val value = p1.arguments?.get(key) ?: defaultValue
        // Only the list class is checked. Elements are not, so a non-Int element fails later, on
        // access.
        if (value != null && value !is ArrayList<*>) {
            `SplashFragment$special$$inlined$argument$1$$ExternalSyntheticBUOutline0`.m(key)
            return null
        }
        return value as ArrayList<Int>
    }
}
