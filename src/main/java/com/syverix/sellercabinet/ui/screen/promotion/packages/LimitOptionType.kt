package com.syverix.sellercabinet.ui.screen.promotion.packages

import kotlinx.serialization.Serializable

/**
 * What to do when the selected ads exceed the package's free slots, by the server's option key;
 * an unknown key is [UNKNOWN].
 */
@Serializable
enum class LimitOptionType(val key: String) {
    USE_PACKAGE_ONLY("use_package_only"),
    PAY_FOR_EXTRA("pay_for_extra"),
    SELECT_LIMITED("select_limited"),
    UNKNOWN("unknown");

    /** The same key is reported to analytics. */
    val analyticsKey: String get() = key

    companion object {
        fun fromKey(key: String?): LimitOptionType = entries.firstOrNull { it.key == key } ?: UNKNOWN
    }
}
