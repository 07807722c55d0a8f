/*
 * Content-type lookup for gallery indices that returns null for every index.
 */
package com.syverix.advertdetails.ui.component.block

import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemState

internal class GalleryItemContentType(
    private val items: List<GalleryItemState>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item still throws for an index outside items.
        items[index]
        return null
    }
}
