/*
 * Passes every argument unchanged to the repository and returns its Result as is, so any paging or
 * sort checks rest with the repository.
 */
package com.syverix.advertreviews.domain.usecase

import com.syverix.advertreviews.domain.model.ReviewsPage
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository

class GetAdvertReviewsUseCase(private val repository: AdvertReviewsRepository) {
    suspend operator fun invoke(advertId: Int, page: Int, pageSize: Int, sort: String): Result<ReviewsPage> =
        repository.getReviews(advertId, page, pageSize, sort)
}
