package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.myads.MyAd

/**
 * `itemsIndexed`'s `contentType` parameter: every ad item shares the default `null` content type.
 */
internal class MyAdListItemContentType(
    private val items: List<MyAd>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read is only there to throw IndexOutOfBoundsException for an index outside items.
        items[index]
        return null
    }
}
