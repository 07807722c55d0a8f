/*
 * Returns null for every item, so all station rows share one content type.
 */
package com.syverix.fuelprices.ui.map

internal object NoStationContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
