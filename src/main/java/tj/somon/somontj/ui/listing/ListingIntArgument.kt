package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment


class ListingIntArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> Int? {
    override fun invoke(fragment: Fragment): Int? {
        // A missing bundle, missing key or stored null fall back to defaultValue.
        val value = fragment.arguments?.get(key) ?: defaultValue
        // A non-Int value fails with a ClassCastException naming its key.
        if (value != null && value !is Int) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as Int
    }
}
