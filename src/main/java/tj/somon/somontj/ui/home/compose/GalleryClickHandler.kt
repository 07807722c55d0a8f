/*
 * Turns a held group header into a no-argument click action that reports the header's gallery.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.CustomGallery

/** Handler for gallery header click. */
private class GalleryClickHandler(
    private val callback: HomeScreenCallback,
    private val item: Any,
) : () -> Unit {
    /**
     * The item must be a GroupHeader whose data is a CustomGallery, and both casts run on each
     * click.
     */
    override fun invoke() = callback.onGalleryClick(
        (((item as GroupHeader).data) as CustomGallery)
    )
}
