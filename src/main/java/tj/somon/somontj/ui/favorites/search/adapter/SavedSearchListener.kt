/*
 * Callbacks from a saved-search row to its screen; deletion passes only the id, while the others
 * pass the whole model.
 */
package tj.somon.somontj.ui.favorites.search.adapter

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

interface SavedSearchListener {

    fun onUnSubscribeClicked(model: SavedSearchModel)

    fun onShowAdsClicked(model: SavedSearchModel)

    fun onDeleteSavedSearchClicked(id: Int)
}
