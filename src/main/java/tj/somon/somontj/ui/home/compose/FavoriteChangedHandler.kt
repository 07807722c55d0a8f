/*
 * Adapts a HomeScreenCallback into a (LiteAd, Boolean) -> Unit that passes the ad and its new
 * favorite flag to onFavoriteChanged.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class FavoriteChangedHandler(
    private val callback: HomeScreenCallback,
) : (LiteAd, Boolean) -> Unit {
    override fun invoke(ad: LiteAd, isFavorite: Boolean) {
        callback.onFavoriteChanged(ad, isFavorite)
    }
}
