/*
 * Contract for fetching stories as a Result, reading the cached copy and its timestamp, and
 * reading or recording viewed story ids.
 */
package com.syverix.stories.domain.repository

import com.syverix.stories.domain.model.StoriesData

interface StoriesRepository {
    suspend fun getStories(): Result<StoriesData>
    suspend fun getCachedStories(): StoriesData?
    suspend fun getViewedStoryIds(): Set<String>
    suspend fun markStoryViewed(storyId: String)
    suspend fun getCacheTimestampMs(): Long?
}
