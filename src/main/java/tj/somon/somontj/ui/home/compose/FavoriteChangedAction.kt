/*
 * Wraps a HomeScreenCallback as a two-argument function that relays the LiteAd and its isFavorite
 * flag to onFavoriteChanged.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

internal class FavoriteChangedAction(
    private val callback: HomeScreenCallback,
) : (LiteAd, Boolean) -> Unit {
    override fun invoke(ad: LiteAd, isFavorite: Boolean) = callback.onFavoriteChanged(ad, isFavorite)
}
