package com.syverix.sellercabinet.domain.model.promotion

/**
 * Promotion on an ad or package by its server key; an absent or unknown key is [NONE].
 */
enum class PromotionType(val type: String) {
    PREMIUM_TOP("premium_top"),
    TOP("top"),
    UPDATE("update"),
    NONE("none");

    companion object {
        fun getType(type: String?): PromotionType =
            entries.firstOrNull { it.type.equals(type, ignoreCase = true) } ?: NONE
    }
}
