package com.syverix.sellercabinet.ui.screen.score

/**
 * Which icon a fix row shows, by the recommendation's key; any other key is [GENERIC].
 */
enum class FixTypeVisual(val key: String) {
    PHOTOS("photos"),
    DESCRIPTION("description"),
    PRICE("price"),
    PROMO("promo"),
    GENERIC("");

    companion object {
        fun fromKey(key: String?): FixTypeVisual = entries.firstOrNull { it != GENERIC && it.key == key } ?: GENERIC
    }
}
