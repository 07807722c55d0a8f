/*
 * Idle means nothing is fetched yet, and Loaded carries the fetched sheet. Empty covers null data,
 * errors and Loading results.
 */
package com.syverix.advert.review.session

import com.syverix.advert.review.domain.model.ReviewRequestSheet

sealed interface ReviewSheetSessionState {
    data object Idle : ReviewSheetSessionState
    data class Loaded(val sheet: ReviewRequestSheet) : ReviewSheetSessionState
    data object Empty : ReviewSheetSessionState
}
