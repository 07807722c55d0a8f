/*
 * Holds the current and old price as preformatted strings, plus a list of extra text lines.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class PriceState(
    val price: String,
    val oldPrice: String,
    val extras: List<String>
)
