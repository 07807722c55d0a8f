/*
 * Wraps a HomeScreenCallback as a (LiteAd) -> Unit function that forwards each advert click to
 * onAdvertClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

internal class AdvertClickAction(
    private val callback: HomeScreenCallback,
) : (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) = callback.onAdvertClick(ad)
}
