/*
 * Loads stories for a showcase from the network and keeps the mapped result in memory. It also
 * writes the raw response as JSON, with a save time in milliseconds, to disk storage.
 * getCachedStories reads the in-memory copy first and the stored JSON second, and decodes and maps
 * that JSON again when needed. Network errors map to StoriesError in the same way as the promo
 * repository. Viewed-story tracking is passed straight to a separate storage.
 */
package com.syverix.stories.data.repository

import com.syverix.stories.data.mapper.StoriesMapper
import com.syverix.stories.data.remote.api.StoriesApi
import com.syverix.stories.data.remote.dto.StoriesResponseDto
import com.syverix.stories.data.storage.StoriesCacheStorage
import com.syverix.stories.data.storage.StoriesViewedStorage
import com.syverix.stories.domain.model.StoriesData
import com.syverix.stories.domain.model.error.StoriesError
import com.syverix.stories.domain.repository.StoriesRepository
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock
import kotlinx.serialization.json.Json

internal class StoriesRepositoryImpl(
    private val api: StoriesApi,
    private val mapper: StoriesMapper,
    private val viewedStorage: StoriesViewedStorage,
    private val cacheStorage: StoriesCacheStorage,
    private val json: Json,
    private val showcase: String,
) : StoriesRepository {

    /**
     * This in-memory copy is filled by a successful fetch or a disk decode. Once it is set,
     * getCachedStories never reads the disk again.
     */
    private var cachedData: StoriesData? = null

    override suspend fun getStories(): Result<StoriesData> {
        return try {
            val response = api.getStories(showcase)
            val data = mapper.toDomain(response)
            // The memory copy is set before the disk write. persistResponse swallows its own
            // errors, so a failed write still returns success with fresh data.
            cachedData = data
            persistResponse(response)
            Result.success(data)
        } catch (e: IOException) {
            Result.failure(StoriesError.NetworkError)
        } catch (e: ServerResponseException) {
            Result.failure(StoriesError.ServerError(e.response.status.value, e.message))
        } catch (e: ClientRequestException) {
            Result.failure(StoriesError.ServerError(e.response.status.value, e.message))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(StoriesError.Unknown(e))
        }
    }

    override suspend fun getCachedStories(): StoriesData? {
        // The memory copy wins even when disk storage holds a different payload.
        cachedData?.let { return it }

        val rawJson = cacheStorage.getCachedJson() ?: return null
        return try {
            val response = json.decodeFromString(StoriesResponseDto.serializer(), rawJson)
            val data = mapper.toDomain(response)
            cachedData = data
            data
        } catch (_: Exception) {
            // Stored JSON that fails to decode or map is deleted, so later calls return null at
            // once instead of failing again.
            cacheStorage.clear()
            null
        }
    }

    /**
     * This timestamp comes from the last successful disk write, not from when the memory copy was
     * set.
     */
    override suspend fun getCacheTimestampMs(): Long? = cacheStorage.getCacheTimestampMs()

    override suspend fun markStoryViewed(storyId: String) {
        viewedStorage.markViewed(storyId)
    }

    override suspend fun getViewedStoryIds(): Set<String> {
        return viewedStorage.getAllViewed()
    }

    private fun persistResponse(response: StoriesResponseDto) {
        try {
            val raw = json.encodeToString(StoriesResponseDto.serializer(), response)
            // The save time is the current system clock in epoch milliseconds. getCacheTimestampMs
            // returns it later to callers that judge how stale the cache is.
            cacheStorage.saveCache(raw, Clock.System.now().toEpochMilliseconds())
        } catch (_: Exception) {
            // Cache write failures are ignored.
        }
    }
}
