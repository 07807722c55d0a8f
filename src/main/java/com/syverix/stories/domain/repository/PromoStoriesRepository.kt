/*
 * Contract for loading promo stories for an optional user id, wrapped in Result.
 */
package com.syverix.stories.domain.repository

import com.syverix.stories.domain.model.StoryItem

interface PromoStoriesRepository {
    suspend fun getPromoStories(userId: Int?): Result<List<StoryItem>>
}
