/*
 * A review answer for an advert and lead, checked when constructed.
 */
package com.syverix.advert.review.domain.model

data class ReviewSubmission(
    val advertId: Int,
    val leadId: Int,
    val occurred: DealOccurred,
    val rating: Int?,
    val reasons: List<String>,
    val comment: String?,
) {
    /**
     * Only COMPLETED deals need a rating from 1 to 5, else IllegalArgumentException; other
     * outcomes accept any rating, even null.
     */
    init {
        if (occurred == DealOccurred.COMPLETED) {
            require(rating != null) { "Rating is required for completed deals" }
            require(rating in 1..5) { "Rating must be between 1 and 5" }
        }
    }
}
