/*
 * Reads an integer-list fragment argument by key, falling back to the default when the argument is
 * absent.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment

import java.util.ArrayList


class ListingIntListArgument(private val key: String, private val defaultValue: Any?): (Fragment) -> ArrayList<Int>? {
    override fun invoke(fragment: Fragment): ArrayList<Int>? {
        val value = fragment.arguments?.get(key) ?: defaultValue
        // Only the list class is checked; element types are not.
        if (value != null && value !is ArrayList<*>) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as ArrayList<Int>
    }
}
