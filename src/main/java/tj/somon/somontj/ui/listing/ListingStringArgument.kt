package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment


class ListingStringArgument(private val key: String, private val defaultValue: Any?):  (Fragment) -> String? {
    override fun invoke(fragment: Fragment): String? {
        // A missing bundle, missing key or stored null all fall back to defaultValue.
        val value = fragment.arguments?.get(key) ?: defaultValue
        // A value of another type fails with a ClassCastException naming its key.
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as String
    }
}
