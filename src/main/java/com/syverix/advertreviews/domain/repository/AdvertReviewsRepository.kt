/*
 * Declares the reviews data contract: loading one page per advert with a sort key, and sending a
 * seller reaction, both returning Result.
 */
package com.syverix.advertreviews.domain.repository

import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.domain.model.ReviewsPage
import com.syverix.advertreviews.domain.model.SellerReaction

interface AdvertReviewsRepository {
    suspend fun getReviews(advertId: Int, page: Int, pageSize: Int, sort: String): Result<ReviewsPage>

    suspend fun sendSellerReaction(reviewId: Int, type: ReactionType, text: String): Result<SellerReaction>
}
