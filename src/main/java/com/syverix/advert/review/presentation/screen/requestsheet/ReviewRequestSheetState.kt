/*
 * Screen state holding the current sheet; null means nothing to show.
 */
package com.syverix.advert.review.presentation.screen.requestsheet

import com.syverix.advert.review.domain.model.ReviewRequestSheet

data class ReviewRequestSheetState(
    val sheet: ReviewRequestSheet? = null,
)
