/*
 * Reads a Long fragment argument by key, returning the default when arguments or the value are
 * absent.
 */
package tj.somon.somontj.ui.favorites

import androidx.fragment.app.Fragment

class FavoriteTabFragmentLongArgument(
    private val key: String,
    private val defaultValue: Long
) : (Fragment) -> Long {
    override fun invoke(thisRef: Fragment): Long {
        return (thisRef.arguments?.get(key) ?: defaultValue) as Long
    }
}
