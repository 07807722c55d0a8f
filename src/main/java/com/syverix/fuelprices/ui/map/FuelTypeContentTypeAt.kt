/*
 * Turns a per-item content-type function into a per-index one by reading items by position.
 */
package com.syverix.fuelprices.ui.map

internal class FuelTypeContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
