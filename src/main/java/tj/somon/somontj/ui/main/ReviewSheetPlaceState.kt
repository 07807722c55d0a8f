/*
 * Defaults to an unknown place with no rubric; the rubric is set only for category listings.
 */
package tj.somon.somontj.ui.main

import com.syverix.advert.review.domain.model.ReviewSheetPlace

data class ReviewSheetPlaceState(
    val place: ReviewSheetPlace = ReviewSheetPlace.UNKNOWN,
    val rubricId: Int? = null
)
