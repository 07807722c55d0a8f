/*
 * Binds a key function to a list so keys can be looked up by index alone; an index outside the
 * list throws.
 */
package tj.somon.somontj.ui.advertdetailredesign

class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
