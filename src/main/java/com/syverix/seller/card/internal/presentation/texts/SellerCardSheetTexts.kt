/*
 * Holds display strings for the seller card sheet's sorting title, filter buttons and range
 * placeholders.
 */
package com.syverix.seller.card.internal.presentation.texts

data class SellerCardSheetTexts(
    val sortingTitle: String,
    val filterApplyText: String,
    val filterResetText: String,
    val fromPlaceholder: String,
    val toPlaceholder: String,
)
