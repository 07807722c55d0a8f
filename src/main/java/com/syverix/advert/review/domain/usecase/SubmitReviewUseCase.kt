/*
 * Injectable use case that passes a ReviewSubmission straight to ReviewRepository.submitReview and
 * returns its Result unchanged; submissions are neither cached nor retried here.
 */
package com.syverix.advert.review.domain.usecase

import com.syverix.advert.review.domain.model.ReviewSubmission
import com.syverix.advert.review.domain.model.ReviewSubmissionResponse
import com.syverix.advert.review.domain.repository.ReviewRepository
import com.syverix.advert.review.util.Result

import javax.inject.Inject

class SubmitReviewUseCase @Inject constructor(
    private val repository: ReviewRepository
) {
    suspend operator fun invoke(submission: ReviewSubmission): Result<ReviewSubmissionResponse> =
        repository.submitReview(submission)
}
