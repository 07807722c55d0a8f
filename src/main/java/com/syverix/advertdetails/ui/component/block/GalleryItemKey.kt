/*
 * Turns a key function that takes both an index and an item into one that takes only an index,
 * fetching the item from the list.
 */
package com.syverix.advertdetails.ui.component.block

import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemState

internal class GalleryItemKey(
    private val key: (Int, GalleryItemState) -> Any,
    private val items: List<GalleryItemState>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
