package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment


class ListingBooleanArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> Boolean? {
    override fun invoke(fragment: Fragment): Boolean? {
        // A missing bundle, missing key or stored null fall back to defaultValue.
        val value = fragment.arguments?.get(key) ?: defaultValue
        // A value of another type fails with a ClassCastException naming its key.
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as Boolean
    }
}
