/*
 * Turns a content-type function that works per attribute into a lookup by index over the given
 * list.
 */
package tj.somon.somontj.ui.filter.filterredesign

import tj.somon.somontj.model.AdAttributeDescription

internal class ItemContentTypeLookup(
    private val contentType: (AdAttributeDescription) -> Any?,
    private val items: List<AdAttributeDescription>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
