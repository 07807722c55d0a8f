/*
 * Pairs an id with a text, and data class equality compares both.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class AdvertWriteToSellerSuggestionItem(
    val id: String,
    val text: String,
)
