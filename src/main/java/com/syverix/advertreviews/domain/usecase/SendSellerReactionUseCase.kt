/*
 * Forwards a seller reaction to the repository after trimming its text.
 */
package com.syverix.advertreviews.domain.usecase

import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.domain.model.SellerReaction
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository

class SendSellerReactionUseCase(private val repository: AdvertReviewsRepository) {
    /**
     * Whitespace-only text therefore reaches the repository as an empty string.
     */
    suspend operator fun invoke(reviewId: Int, type: ReactionType, text: String): Result<SellerReaction> =
        repository.sendSellerReaction(reviewId, type, text.trim())
}
