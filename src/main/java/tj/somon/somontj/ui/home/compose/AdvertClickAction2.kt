/*
 * Passes every LiteAd it is invoked with straight to HomeScreenCallback.onAdvertClick, with no
 * checks or changes.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

internal class AdvertClickAction2(
    private val callback: HomeScreenCallback,
) : (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) = callback.onAdvertClick(ad)
}
