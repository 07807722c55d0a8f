package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

/**
 * Passes the ad and the flag unchanged, in order, to onFavoriteChanged.
 */
internal class FavoriteChangedAction(
    private val callback: HomeScreenCallback,
) : (LiteAd, Boolean) -> Unit {
    override fun invoke(p1: LiteAd, p2: Boolean) = callback.onFavoriteChanged(p1, p2)
}
