package com.syverix.storybook.organisms

/**
 * Known price attribute keys of the price widget; [isFree] marks the one that clears the price.
 */
enum class PriceAttributeKey(val key: String, val isFree: Boolean = false) {
    FREE("free_stuff", isFree = true),
    NEGOTIABLE("negotiable_price"),
    EXCHANGE("exchange"),
    FROM("price_from"),
    UNKNOWN("");

    fun isUnknown(): Boolean = this == UNKNOWN

    companion object {
        /**
         * A key that matches no constant gives UNKNOWN.
         */
        fun getKey(key: String?): PriceAttributeKey =
            entries.firstOrNull { it != UNKNOWN && it.key == key } ?: UNKNOWN
    }
}
