package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.myads.MyAd

/**
 * `itemsIndexed`'s `key` parameter: resolves the key for an index from [key] and the item at it.
 */
internal class MyAdListItemKey(
    private val key: (Int, MyAd) -> Any,
    private val items: List<MyAd>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException unless index is within items, the list handed to
     * itemsIndexed.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
