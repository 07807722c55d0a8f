/*
 * Adapts a key function that takes an index and an item into the index-only key lambda a lazy list
 * expects, fetching the item from items.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState

internal class MediaGalleryItemKey(
    private val key: (Int, GalleryItemState) -> Any,
    private val items: List<GalleryItemState>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
