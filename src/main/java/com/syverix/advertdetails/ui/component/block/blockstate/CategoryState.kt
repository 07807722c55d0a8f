/*
 * Holds three strings for a category: title, description and url.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class CategoryState(
    val title: String,
    val description: String,
    val url: String
)
