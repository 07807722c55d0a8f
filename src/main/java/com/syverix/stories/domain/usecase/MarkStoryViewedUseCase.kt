/*
 * Passes the story id straight to the repository to record it as viewed.
 */
package com.syverix.stories.domain.usecase

import com.syverix.stories.domain.repository.StoriesRepository

class MarkStoryViewedUseCase(private val repository: StoriesRepository) {
    suspend operator fun invoke(storyId: String) = repository.markStoryViewed(storyId)
}
