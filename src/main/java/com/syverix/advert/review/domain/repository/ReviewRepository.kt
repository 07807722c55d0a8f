/*
 * Declares suspending calls that fetch an advert's review config and submit a built
 * ReviewSubmission, each returning its outcome wrapped in Result.
 */
package com.syverix.advert.review.domain.repository

import com.syverix.advert.review.domain.model.ReviewConfig
import com.syverix.advert.review.domain.model.ReviewSubmission
import com.syverix.advert.review.domain.model.ReviewSubmissionResponse
import com.syverix.advert.review.util.Result

interface ReviewRepository {
    suspend fun getReviewConfig(advertId: Int): Result<ReviewConfig>
    suspend fun submitReview(submission: ReviewSubmission): Result<ReviewSubmissionResponse>
}
