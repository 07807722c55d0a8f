/*
 * Reads a SavedSearchModel fragment argument by key; absent arguments, a missing key or a stored
 * null all yield the default.
 */
package tj.somon.somontj.ui.favorites

import androidx.fragment.app.Fragment
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

class FavoriteTabFragmentSavedSearchModelArgument(
    private val key: String,
    private val defaultValue: SavedSearchModel
) : (Fragment) -> SavedSearchModel {
    override fun invoke(thisRef: Fragment): SavedSearchModel {
        return (thisRef.arguments?.get(key) ?: defaultValue) as SavedSearchModel
    }
}
