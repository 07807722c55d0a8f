/*
 * Reports a gallery card becoming visible by pairing the held item's gallery content with the ad
 * and its position.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.home.HomeItem

/** Handler for gallery card shown. */
private class GalleryCardShownHandler(
    private val callback: HomeScreenCallback,
    private val item: Any,
) : (LiteAd, Int) -> Unit {
    /**
     * The item must be a HomeItem.Gallery, and it is cast again on every call.
     */
    override fun invoke(ad: LiteAd, index: Int) = callback.onGalleryCardShown(
        (item as HomeItem.Gallery).content, ad, index
    )
}
