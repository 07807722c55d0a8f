/*
 * Maps the domain AdvertItemAttribute onto the UI Attribute by copying its four fields unchanged.
 */
@file:JvmName("AttributeKt")

package com.syverix.advertitem.ui.attribute

import com.syverix.advertitem.domain.model.AdvertItemAttribute

fun AdvertItemAttribute.toAttribute(): Attribute {
    return Attribute(
        iconUrl = iconUrl,
        value = value,
        measureUnit = measureUnit,
        splitter = splitter
    )
}
