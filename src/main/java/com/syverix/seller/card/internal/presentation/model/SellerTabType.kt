package com.syverix.seller.card.internal.presentation.model

/**
 * The seller card's tabs, keyed like the profile's sections: adverts, about the seller, contacts.
 */
enum class SellerTabType(val key: String) {
    SELLER_ITEMS("seller_items"),
    ABOUT_SELLER("about"),
    CONTACTS("contacts");

    companion object {
        /** The tab type for [key], or null for a tab this app does not know. */
        fun getType(key: String): SellerTabType? = entries.firstOrNull { it.key == key }
    }
}
