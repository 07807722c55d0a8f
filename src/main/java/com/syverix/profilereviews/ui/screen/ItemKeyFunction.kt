/*
 * Maps a list index to the key lambda's result for that item.
 */
package com.syverix.profilereviews.ui.screen

private class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
