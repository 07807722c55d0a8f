package com.syverix.core

/**
 * Slugs of the rubrics some features single out.
 */
enum class Categories(val value: String) {
    REAL_ESTATE_FOR_SALE("real-estate-for-sale"),
    REAL_ESTATE_FOR_RENT("real-estate-for-rent"),
    NEW_BUILDINGS("new-buildings")
}
