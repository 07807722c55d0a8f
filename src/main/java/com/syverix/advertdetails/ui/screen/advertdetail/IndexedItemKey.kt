/*
 * Wraps a key function over index and item as an index-only lookup into items.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

private class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
