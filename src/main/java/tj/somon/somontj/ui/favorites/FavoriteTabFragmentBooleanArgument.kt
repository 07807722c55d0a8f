/*
 * Reads a Boolean fragment argument by key, returning the default when arguments or the value are
 * absent.
 */
package tj.somon.somontj.ui.favorites

import androidx.fragment.app.Fragment

class FavoriteTabFragmentBooleanArgument(
    private val key: String,
    private val defaultValue: Boolean
) : (Fragment) -> Boolean {
    override fun invoke(thisRef: Fragment): Boolean {
        return (thisRef.arguments?.get(key) ?: defaultValue) as Boolean
    }
}
