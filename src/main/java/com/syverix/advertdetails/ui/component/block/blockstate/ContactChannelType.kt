package com.syverix.advertdetails.ui.component.block.blockstate

/**
 * A contact channel of the seller, by its "type" in the response.
 */
enum class ContactChannelType(val type: String) {
    CALL("call"),
    CHAT("chat"),
    WHATSAPP("whatsapp"),
    EMAIL("email"),
    CV("cv_form"),
    UNKNOWN("");

    companion object {
        /** "cv" and "cv_form" both give CV; anything else unknown gives UNKNOWN. */
        fun findType(type: String): ContactChannelType = when (type.lowercase()) {
            "cv" -> CV
            else -> entries.find { it.type == type.lowercase() } ?: UNKNOWN
        }
    }
}
