package com.syverix.seller.card.internal.presentation.model

/**
 * Kind of a seller contact, read from the backend's lower-case type key; each opens its own action.
 */
enum class ContactType(val key: String) {
    PHONE("phone"),
    EMAIL("email"),
    WEBSITE("website"),
    LOCATION("location"),
    ADDRESS("address");

    companion object {
        /** The type for [key], or null for a key this app does not know. */
        fun getType(key: String): ContactType? = entries.firstOrNull { it.key == key }
    }
}
