package com.syverix.sellercabinet.domain.model.promotion

import kotlinx.serialization.Serializable

/**
 * Wallet service by its server slug; a slug the app does not know becomes [UNKNOWN].
 */
@Serializable
enum class WalletServiceType(val slug: String) {
    PREMIUM_TOP("premium_top"),
    TOP("top"),
    UPDATE("update"),
    UNKNOWN("unknown");

    val isKnown: Boolean get() = this != UNKNOWN

    companion object {
        fun fromSlug(slug: String?): WalletServiceType =
            entries.firstOrNull { it.isKnown && it.slug.equals(slug, ignoreCase = true) } ?: UNKNOWN
    }
}
