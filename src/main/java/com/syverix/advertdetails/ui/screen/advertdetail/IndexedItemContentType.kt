/*
 * Maps every grid index to the same content type, "grid", whatever item sits there.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

private class IndexedItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Recommendation item.
        items[index].let {
            return "grid"
        }
    }
}
