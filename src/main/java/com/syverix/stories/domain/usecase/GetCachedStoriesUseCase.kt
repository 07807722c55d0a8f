/*
 * Forwards to the repository's cached-stories read and returns its value unchanged, null included.
 */
package com.syverix.stories.domain.usecase

import com.syverix.stories.domain.model.StoriesData
import com.syverix.stories.domain.repository.StoriesRepository

class GetCachedStoriesUseCase(private val repository: StoriesRepository) {
    suspend operator fun invoke(): StoriesData? = repository.getCachedStories()
}
