/*
 * Fetches seller profiles and item pages, and checks, saves or deletes a favorite search for a
 * seller, wrapping each API call in a Result instead of letting exceptions escape. Profile and
 * item responses go through their mappers into domain models. Failures become SellerCardException,
 * whose message comes from parseErrorMessage when the server sent an error response. Each method
 * rethrows cancellation so coroutine cancellation still propagates.
 */
package com.syverix.seller.card.data.repository

import com.syverix.seller.card.data.remote.api.SellerCardApi
import com.syverix.seller.card.data.remote.dto.ErrorResponseDto
import com.syverix.seller.card.data.remote.mapper.SellerItemsMapper
import com.syverix.seller.card.data.remote.mapper.SellerProfileMapper
import com.syverix.seller.card.domain.model.SellerCardException
import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.model.SellerProfileData
import com.syverix.seller.card.domain.repository.SellerCardRepository
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException

class SellerCardRepositoryImpl(
    private val api: SellerCardApi,
    private val profileMapper: SellerProfileMapper,
    private val itemsMapper: SellerItemsMapper,
) : SellerCardRepository {

    /**
     * ignoreUnknownKeys lets error bodies carry extra fields without making decoding fail in
     * parseErrorMessage.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun getSellerProfile(userId: Int): Result<SellerProfileData> = try {
        Result.success(profileMapper.toDomain(api.getSellerProfile(userId)))
    } catch (e: ResponseException) {
        // The second argument is true only for status 500 and above: 503 gives true, while 404
        // gives false.
        Result.failure(SellerCardException(parseErrorMessage(e), e.response.status.value >= 500))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other error, including mapper or network failures, has no message and passes true as
        // the second argument.
        Result.failure(SellerCardException(null, true))
    }

    override suspend fun getSellerItems(
        userId: Int,
        page: Int,
        sort: String?,
        filters: Map<String, String>,
    ): Result<SellerItemsPage> = try {
        Result.success(itemsMapper.toDomain(api.getSellerItems(userId, page, sort = sort, filters = filters)))
    } catch (e: ResponseException) {
        Result.failure(SellerCardException(parseErrorMessage(e), e.response.status.value >= 500))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(SellerCardException(null, true))
    }

    override suspend fun checkFavoriteSearch(sellerId: Int): Result<Boolean> = try {
        val response = api.checkFavoriteSearch(buildSellerPath(sellerId))
        // A 2xx status means the search is saved and 404 means it is not. Any other status is a
        // failure rather than false.
        when {
            response.status.isSuccess() -> Result.success(true)
            response.status.value == 404 -> Result.success(false)
            else -> Result.failure(SellerCardException(null, false))
        }
    } catch (e: ResponseException) {
        // Favorite-search calls pass false as the second argument whatever the status.
        Result.failure(SellerCardException(parseErrorMessage(e), false))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(SellerCardException(null, false))
    }

    override suspend fun toggleFavoriteSearch(sellerId: Int, isFavorite: Boolean): Result<Boolean> = try {
        val path = buildSellerPath(sellerId)
        val response = if (isFavorite) api.saveFavoriteSearch(path) else api.deleteFavoriteSearch(path)
        // On success the result echoes the requested state: true after a save, false after a
        // delete.
        if (response.status.isSuccess()) Result.success(isFavorite) else Result.failure(SellerCardException(null, false))
    } catch (e: ResponseException) {
        Result.failure(SellerCardException(parseErrorMessage(e), false))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(SellerCardException(null, false))
    }

    /**
     * For sellerId 42 this yields "/?user_id=42". Check, save and delete all use this same path.
     */
    private fun buildSellerPath(sellerId: Int) = "/?user_id=$sellerId"

    // Returns error.message from the response body, or null if the body can't be read or parsed.
    private suspend fun parseErrorMessage(e: ResponseException): String? {
        // This runs inside the callers' catch blocks, so any exception thrown here would escape
        // the Result wrapping.
        val body = try {
            e.response.bodyAsText()
        } catch (ex: Exception) {
            return null
        }
        return try {
            // A body that decodes but has no error object also gives null.
            json.decodeFromString<ErrorResponseDto>(body).error?.message
        } catch (ex: Exception) {
            null
        }
    }
}
