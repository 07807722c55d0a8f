/*
 * Turns an (index, item) key function into the index-only form by looking up the item in items.
 */
package tj.somon.somontj.ui.home.compose

/** key callback for itemsIndexed(). */
private class ItemsIndexedKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
