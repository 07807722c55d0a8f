/*
 * Two-argument function object; each call forwards the ad and the isFavorite flag, as given, to
 * HomeScreenCallback.onFavoriteChanged.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

internal class FavoriteChangedAction2(
    private val callback: HomeScreenCallback,
) : (LiteAd, Boolean) -> Unit {
    override fun invoke(ad: LiteAd, isFavorite: Boolean) = callback.onFavoriteChanged(ad, isFavorite)
}
