/*
 * Returns null for every item, so all fuel-type chips share one content type.
 */
package com.syverix.fuelprices.ui.map

internal object NoFuelTypeContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
