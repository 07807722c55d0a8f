package com.syverix.advert.review.domain.model

/**
 * Where the review request sheet may show; the server names the allowed places, and an unknown
 * value is UNKNOWN (the mapper drops it).
 */
enum class ReviewSheetPlace(val apiValue: String) {
    HOME("home"),
    CATEGORY_LISTING("category_listing"),
    UNKNOWN("");

    companion object {
        fun fromApi(value: String?): ReviewSheetPlace = entries.firstOrNull { it != UNKNOWN && it.apiValue == value } ?: UNKNOWN
    }
}
