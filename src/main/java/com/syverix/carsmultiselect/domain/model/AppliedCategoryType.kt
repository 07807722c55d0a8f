package com.syverix.carsmultiselect.domain.model

/**
 * What an applied category stands for: a whole brand, one model, or a kind this screen does not know.
 */
enum class AppliedCategoryType {
    BRAND,
    MODEL,
    UNKNOWN,
}
