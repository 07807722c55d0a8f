/*
 * Adapts a HomeScreenCallback into a (LiteAd) -> Unit that forwards each clicked ad to
 * onAdvertClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

private class AdvertClickHandler(
    private val callback: HomeScreenCallback,
) : (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) {
        callback.onAdvertClick(ad)
    }
}
