/*
 * Turns a per-item key function into a per-index one, so lazy rows keep stable keys.
 */
package com.syverix.fuelprices.ui.map

internal class FuelStationKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
