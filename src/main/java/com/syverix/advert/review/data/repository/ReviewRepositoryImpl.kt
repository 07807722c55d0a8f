/*
 * Loads an advert's review configuration and submits a finished review through ReviewApi. The
 * config response is mapped by ReviewConfigMapper. The submission is flattened into a
 * ReviewSubmissionDto, and the reply is copied into a ReviewSubmissionResponse. Exceptions other
 * than cancellation become Result.Error.
 */
package com.syverix.advert.review.data.repository

import android.util.Log
import kotlinx.coroutines.CancellationException
import com.syverix.advert.review.data.api.ReviewApi
import com.syverix.advert.review.data.dto.ReviewSubmissionDto
import com.syverix.advert.review.data.mapper.ReviewConfigMapper
import com.syverix.advert.review.domain.model.ReviewConfig
import com.syverix.advert.review.domain.model.ReviewSubmission
import com.syverix.advert.review.domain.model.ReviewSubmissionResponse
import com.syverix.advert.review.domain.repository.ReviewRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

class ReviewRepositoryImpl @Inject constructor(
    private val api: ReviewApi,
) : ReviewRepository {
    override suspend fun getReviewConfig(advertId: Int): Result<ReviewConfig> {
        return try {
            val response = api.getReviewConfig(advertId)
            Result.Success(ReviewConfigMapper.toDomain(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "getReviewConfig: ${e.message}", e)
            Result.Error(e)
        }
    }

    override suspend fun submitReview(submission: ReviewSubmission): Result<ReviewSubmissionResponse> {
        return try {
            // Empty reasons are sent as null, and a null or blank comment is sent as null. For
            // example, a comment of "  " is omitted rather than sent as whitespace. occurred is
            // converted with toApiValue.
            val response = api.submitReview(
                advertId = submission.advertId,
                request = ReviewSubmissionDto(
                    leadId = submission.leadId,
                    occurred = submission.occurred.toApiValue(),
                    rating = submission.rating,
                    reasons = submission.reasons.ifEmpty { null },
                    comment = submission.comment?.takeIf { it.isNotBlank() },
                )
            )
            // The advert id is taken from the server response's adverId field, not from the
            // submission.
            Result.Success(ReviewSubmissionResponse(advertId = response.adverId, occurred = response.occurred))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
