/*
 * Reads a ViewType from the fragment's arguments by key, or the default when absent.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

import tj.somon.somontj.model.ViewType

class ListingViewTypeArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> ViewType? {
    override fun invoke(fragment: Fragment): ViewType? {
        // A stored null also falls through to the default, since the elvis operator treats it as
        // absent.
        val value = fragment.arguments?.get(key) ?: defaultValue
        // A non-ViewType value fails with a ClassCastException naming its key.
        if (value != null && value !is ViewType) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as ViewType
    }
}
