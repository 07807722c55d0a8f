/*
 * Pairs a text with a maxLines count, and no range is checked here.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class DescriptionState(
    val text: String,
    val maxLines: Int
)
