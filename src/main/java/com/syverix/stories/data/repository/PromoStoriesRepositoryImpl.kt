/*
 * Fetches promo stories for the configured showcase and an optional user ID, then maps each
 * returned story DTO to a domain StoryItem. Each error is turned into a StoriesError inside the
 * Result.
 */
package com.syverix.stories.data.repository

import com.syverix.stories.data.mapper.StoriesMapper
import com.syverix.stories.data.remote.api.StoriesApi
import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.model.error.StoriesError
import com.syverix.stories.domain.repository.PromoStoriesRepository
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Promo results are never cached; every failure except cancellation comes back as a Result instead of being thrown.
 */
internal class PromoStoriesRepositoryImpl(
    private val api: StoriesApi,
    private val mapper: StoriesMapper,
    private val showcase: String,
) : PromoStoriesRepository {

    override suspend fun getPromoStories(userId: Int?): Result<List<StoryItem>> {
        return try {
            val response = api.getPromoStories(showcase = showcase, userId = userId)
            // A mapper exception thrown here ends up in the generic catch as Unknown, so one bad
            // story fails the whole list.
            Result.success(response.stories.map { mapper.toDomain(it) })
        } catch (e: IOException) {
            Result.failure(StoriesError.NetworkError)
        } catch (e: ServerResponseException) {
            // Ktor's server (5xx) and client (4xx) response exceptions both become ServerError
            // with the HTTP status code and message.
            Result.failure(StoriesError.ServerError(e.response.status.value, e.message))
        } catch (e: ClientRequestException) {
            Result.failure(StoriesError.ServerError(e.response.status.value, e.message))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(StoriesError.Unknown(e))
        }
    }
}
