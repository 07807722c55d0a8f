package com.syverix.advert.review.presentation.navigation

/** The screen the review flow opens on; ReviewFlowFragment stores it by name. */
enum class ReviewStartScreen {
    DEAL_DIALOG,
    RATING,
    NEGATIVE_REASON,
}
