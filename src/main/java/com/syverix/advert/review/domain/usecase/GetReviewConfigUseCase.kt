/*
 * Loads a review config through ReviewRepository and keeps each successful one in a map shared by
 * every instance, keyed by advert id.
 */
package com.syverix.advert.review.domain.usecase

import com.syverix.advert.review.domain.model.ReviewConfig
import com.syverix.advert.review.domain.repository.ReviewRepository
import com.syverix.advert.review.util.Result

import javax.inject.Inject

class GetReviewConfigUseCase @Inject constructor(
    private val repository: ReviewRepository
) {
    suspend operator fun invoke(advertId: Int): Result<ReviewConfig> {
        // Example: the first call for advert 5 reaches the repository; once it succeeds, later
        // calls for 5 reuse the stored config, while an error stores nothing.
        cache[advertId]?.let { return Result.Success(it) }
        val result = repository.getReviewConfig(advertId)
        if (result is Result.Success) cache[advertId] = result.data
        return result
    }

    companion object {
        // Shared by all instances, so successful results are reused process-wide.
        private val cache = mutableMapOf<Int, ReviewConfig>()
    }
}
