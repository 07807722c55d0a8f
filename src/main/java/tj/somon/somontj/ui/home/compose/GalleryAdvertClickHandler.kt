/*
 * Binds one home list item to a callback so that a tapped ad is reported together with that
 * gallery's content.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.home.HomeItem

/** Handler for gallery advert click. */
private class GalleryAdvertClickHandler(
    private val callback: HomeScreenCallback,
    private val item: Any,
) : (LiteAd) -> Unit {
    /**
     * The item must be a HomeItem.Gallery, and the cast runs on each click, not when the handler
     * is built.
     */
    override fun invoke(ad: LiteAd) = callback.onGalleryAdvertClick(
        (item as HomeItem.Gallery).content, ad
    )
}
