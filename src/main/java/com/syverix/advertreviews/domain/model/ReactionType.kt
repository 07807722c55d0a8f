package com.syverix.advertreviews.domain.model

/**
 * The seller's reaction to a review: a public reply or a complaint (appeal); apiValue is its
 * "type" on the wire.
 */
enum class ReactionType(val apiValue: String) {
    REPLY("reply"),
    COMPLAINT("complaint"),
    UNKNOWN("");

    companion object {
        /** A missing or unknown type gives UNKNOWN. */
        fun findType(type: String?): ReactionType = entries.firstOrNull { it != UNKNOWN && it.apiValue == type } ?: UNKNOWN
    }
}
