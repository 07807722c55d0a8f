package com.syverix.advertreviews.ui.screen

/** A confirmation the reviews screen shows after the seller's reaction was sent. */
enum class AdvertReviewsMessage {
    REPLY_SENT,
    COMPLAINT_SENT,
}
