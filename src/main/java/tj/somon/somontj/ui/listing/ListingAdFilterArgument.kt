package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

import tj.somon.somontj.ui.filter.AdFilter

class ListingAdFilterArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> AdFilter? {
    override fun invoke(fragment: Fragment): AdFilter? {
        // A missing bundle, missing key or stored null fall back to defaultValue.
        val value = fragment.arguments?.get(key) ?: defaultValue
        // A value of another type fails with a ClassCastException naming its key.
        if (value != null && value !is AdFilter) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as AdFilter
    }
}
