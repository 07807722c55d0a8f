package com.syverix.profilereviews.domain.model

/** How the buyer contacted the seller about the advert, from the item's channel "type". */
enum class ContactChannel(val apiValue: String) {
    PHONE("phone"),
    WHATSAPP("whatsapp"),
    MESSAGE("message"),
    UNKNOWN("unknown");

    companion object {
        fun fromApi(type: String?): ContactChannel = entries.firstOrNull { it.apiValue == type } ?: UNKNOWN
    }
}
