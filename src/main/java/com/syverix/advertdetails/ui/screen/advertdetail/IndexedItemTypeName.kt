/*
 * Returns the simple class name of the item at an index, so items of one subclass share one value.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem

private class IndexedItemTypeName(
    private val items: List<AdvertDetailViewTypeItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index].let { it::class.simpleName }
    }
}
