/*
 * Derives price widget state from price attributes whose boolean value marks a checkbox; a checked
 * free-price attribute leaves only free options visible and disables price input.
 */
package com.syverix.postad.internal

import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.storybook.organisms.PriceAttributeKey
import com.syverix.storybook.organisms.PriceWidgetAttribute

internal fun List<PriceAttribute>.visiblePriceWidgetAttributes(): List<PriceWidgetAttribute> {
    val visibleAttributes = mapNotNull { it.toWidgetAttribute() }
    return if (isFreePriceSelected()) {
        visibleAttributes.filter { it.key.isFree }
    } else {
        visibleAttributes
    }
}

internal fun List<PriceAttribute>.isFreePriceSelected(): Boolean {
    return any { attribute ->
        PriceAttributeKey.getKey(attribute.key).isFree && attribute.value
    }
}

internal fun List<PriceAttribute>.isPriceInputEnabled(): Boolean {
    return !isFreePriceSelected()
}

internal fun List<PriceAttribute>.togglePriceAttribute(
    key: PriceAttributeKey,
    checked: Boolean,
): List<PriceAttribute> {
    // Sets the matched attribute to checked; toggling a free key, on or off, unchecks every other
    // attribute, e.g. free on over [free=false, negotiable=true] gives [free=true,
    // negotiable=false].
    return map { attribute ->
        when {
            attribute.key == key.key -> attribute.copy(value = checked)
            key.isFree -> attribute.copy(value = false)
            else -> attribute
        }
    }
}

/**
 * Clears the typed price when a free key is toggled.
 */
internal fun priceValueAfterToggle(currentValue: String, key: PriceAttributeKey): String {
    return if (key.isFree) "" else currentValue
}
