/*
 * Forwards to the repository's story fetch and returns its Result as is, failures included.
 */
package com.syverix.stories.domain.usecase

import com.syverix.stories.domain.model.StoriesData
import com.syverix.stories.domain.repository.StoriesRepository

class GetStoriesUseCase(private val repository: StoriesRepository) {
    suspend operator fun invoke(): Result<StoriesData> = repository.getStories()
}
