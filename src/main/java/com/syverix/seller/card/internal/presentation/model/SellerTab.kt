/*
 * Describes one tab by id, title and SellerTabType; equality compares all three.
 */
package com.syverix.seller.card.internal.presentation.model

data class SellerTab(
    val id: String,
    val title: String,
    val type: SellerTabType
)
