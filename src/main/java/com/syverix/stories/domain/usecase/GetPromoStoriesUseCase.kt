/*
 * Passes the optional user id to the promo repository and returns its Result unchanged, so
 * failures reach the caller.
 */
package com.syverix.stories.domain.usecase

import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.repository.PromoStoriesRepository

class GetPromoStoriesUseCase(private val repository: PromoStoriesRepository) {
    suspend operator fun invoke(userId: Int?): Result<List<StoryItem>> =
        repository.getPromoStories(userId)
}
