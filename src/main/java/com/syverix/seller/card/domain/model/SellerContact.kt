/*
 * Holds one seller contact as three plain strings: type, label and value.
 */
package com.syverix.seller.card.domain.model

data class SellerContact(
    val type: String,
    val label: String,
    val value: String
)
