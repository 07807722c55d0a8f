/*
 * Adapts a HomeScreenCallback into a (CustomGallery) -> Unit that forwards each scrolled gallery
 * to onGalleryScroll.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.CustomGallery

private class GalleryScrollHandler(
    private val callback: HomeScreenCallback,
) : (CustomGallery) -> Unit {
    override fun invoke(gallery: CustomGallery) {
        callback.onGalleryScroll(gallery)
    }
}
