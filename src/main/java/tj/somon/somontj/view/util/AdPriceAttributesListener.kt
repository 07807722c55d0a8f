/*
 * Callback carrying a price attribute type and its new checked state.
 */
package tj.somon.somontj.view.util

import tj.somon.somontj.model.PriceAttributeType

interface AdPriceAttributesListener {
    fun priceAttributeChanged(type: PriceAttributeType, isChecked: Boolean)
}
