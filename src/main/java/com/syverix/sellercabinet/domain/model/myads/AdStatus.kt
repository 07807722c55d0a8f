package com.syverix.sellercabinet.domain.model.myads

/**
 * Status of an own ad by its server key; an unknown key is [UNKNOWN].
 */
enum class AdStatus(val status: String) {
    ACTIVE("active"),
    MODERATION("moderation"),
    REJECTED("rejected"),
    HIDDEN("hidden"),
    EXPIRED("expired"),
    DRAFT("draft"),
    UNKNOWN("unknown");

    companion object {
        fun getStatus(status: String?): AdStatus =
            entries.firstOrNull { it.status.equals(status, ignoreCase = true) } ?: UNKNOWN
    }
}
