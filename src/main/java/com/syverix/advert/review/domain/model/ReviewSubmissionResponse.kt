/*
 * Result of a review submission, with the outcome kept as a plain string.
 */
package com.syverix.advert.review.domain.model

data class ReviewSubmissionResponse(val advertId: Int, val occurred: String)
