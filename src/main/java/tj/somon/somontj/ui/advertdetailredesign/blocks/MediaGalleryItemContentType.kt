/*
 * Gives the content type for each index of the gallery's lazy list and returns null whichever item
 * is found.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState

internal class MediaGalleryItemContentType(
    private val items: List<GalleryItemState>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Gallery items share no content type.
        items[index]
        return null
    }
}
