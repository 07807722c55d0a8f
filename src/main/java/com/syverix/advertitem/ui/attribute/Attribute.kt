/*
 * Holds the display data for one attribute: optional icon, value, unit and splitter.
 */
package com.syverix.advertitem.ui.attribute

data class Attribute(
    val iconUrl: String?,
    val value: String,
    val measureUnit: String,
    val splitter: String
)
