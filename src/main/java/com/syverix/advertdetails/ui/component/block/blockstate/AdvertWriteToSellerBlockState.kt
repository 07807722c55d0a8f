/*
 * Carries a seller id, a title, a subtitle and a list of suggestion items.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class AdvertWriteToSellerBlockState(
    val sellerId: String,
    val title: String,
    val subtitle: String,
    val suggestions: List<AdvertWriteToSellerSuggestionItem>,
)
