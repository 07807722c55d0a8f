/*
 * Describes one profile tab by its string id, title and type.
 */
package com.syverix.seller.card.domain.model

data class SellerTab(
    val id: String,
    val title: String,
    val type: String
)
