/*
 * Builds filter chip test tags by appending the slug to a fixed prefix.
 */
package com.syverix.seller.card.internal.presentation

internal object SellerCardTestTags {
    fun filterChip(slug: String): String = "seller_card_filter_chip_$slug"
}
