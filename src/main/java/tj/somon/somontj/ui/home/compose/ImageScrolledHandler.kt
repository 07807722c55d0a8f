/*
 * Forwards the ad whose image was scrolled to the callback's onImageScrolled, as a function
 * object.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd

/** Handler for image scrolled. */
private class ImageScrolledHandler(private val callback: HomeScreenCallback) : (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) = callback.onImageScrolled(ad)
}
