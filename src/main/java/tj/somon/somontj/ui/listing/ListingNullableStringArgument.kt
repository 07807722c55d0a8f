package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment


class ListingNullableStringArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> String? {
    override fun invoke(fragment: Fragment): String? {
        // Unlike the String variant, null is returned as it is. A missing value with a null
        // default yields null.
        val value = fragment.arguments?.get(key) ?: defaultValue
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        return value
    }
}
