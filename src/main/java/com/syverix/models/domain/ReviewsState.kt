package com.syverix.models.domain

/**
 * The state of a seller's reviews as the server names it; anything else is UNKNOWN.
 */
enum class ReviewsState(val value: String) {
    NO_REVIEWS("no_reviews"),
    HAS_RATING("has_rating"),
    ZERO_RATING("zero_rating"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun from(value: String?): ReviewsState = entries.find { it.value == value } ?: UNKNOWN
    }
}
