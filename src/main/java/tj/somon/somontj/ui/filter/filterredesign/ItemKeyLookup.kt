/*
 * Turns a key function that works per attribute into a key lookup by index over the given list.
 */
package tj.somon.somontj.ui.filter.filterredesign

import tj.somon.somontj.model.AdAttributeDescription

internal class ItemKeyLookup(
    private val key: (AdAttributeDescription) -> Any,
    private val items: List<AdAttributeDescription>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
