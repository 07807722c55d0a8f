/*
 * Holds one attribute's display parts: an optional icon URL, the value, its unit and the separator
 * text.
 */
package com.syverix.coreui.items.attribute

data class Attribute(
    val iconUrl: String?,
    val value: String,
    val measureUnit: String,
    val splitter: String,
)
