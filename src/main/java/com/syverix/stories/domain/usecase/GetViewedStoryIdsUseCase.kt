/*
 * Returns the repository's set of viewed story ids without filtering or changing it.
 */
package com.syverix.stories.domain.usecase

import com.syverix.stories.domain.repository.StoriesRepository

class GetViewedStoryIdsUseCase(private val repository: StoriesRepository) {
    suspend operator fun invoke(): Set<String> = repository.getViewedStoryIds()
}
