package com.syverix.advert.review.domain.model

/** The form the review request sheet shows: the deal question (yes/no) or the rating stars. */
enum class ReviewSheetView {
    DEAL_FORM,
    RATE_FORM,
}
