/*
 * Implements the reviews repository by calling the remote API, passing each response through the
 * mapper and returning the outcome as a Result. All three public methods go through apiCall, which
 * catches any failure and replaces it with a ProfileReviewsException, chosen by HTTP status when
 * the failure is a ktor ResponseException.
 */
package com.syverix.profilereviews.data.repository

import com.syverix.profilereviews.data.remote.api.ProfileReviewsApi
import com.syverix.profilereviews.data.remote.mapper.ProfileReviewsMapper
import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsCounter
import com.syverix.profilereviews.domain.model.ProfileReviewsException
import com.syverix.profilereviews.domain.model.ProfileReviewsInitial
import com.syverix.profilereviews.domain.model.ProfileReviewsPageResult
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import io.ktor.client.plugins.ResponseException
import java.util.concurrent.CancellationException

class ProfileReviewsRepositoryImpl(
    private val api: ProfileReviewsApi,
    private val mapper: ProfileReviewsMapper,
) : ProfileReviewsRepository {

    override suspend fun getInitial(): Result<ProfileReviewsInitial> = apiCall {
        mapper.mapInitial(api.getInitial())
    }

    override suspend fun getPage(
        tab: ProfileReviewTab,
        page: Int,
        pageSize: Int,
    ): Result<ProfileReviewsPageResult> = apiCall {
        // The tab goes to the API as its apiValue and to the mapper as the domain value.
        mapper.mapPage(api.getPage(tab = tab.apiValue, page = page, pageSize = pageSize), tab)
    }

    override suspend fun getCounter(): Result<ProfileReviewsCounter> = apiCall {
        mapper.mapCounter(api.getCounter())
    }

    // Runs the request and turns any failure into a ProfileReviewsException result.
    private suspend fun <T> apiCall(block: suspend () -> T): Result<T> = runCatching {
        block()
    }.recoverCatching { throw it.toDomainException() }

    private fun Throwable.toDomainException(): ProfileReviewsException {
        // Cancellation is rethrown unchanged rather than mapped to a domain type.
        if (this is CancellationException) throw this
        val message = message
        return when (this) {
            is ResponseException -> when (response.status.value) {
                401 -> ProfileReviewsException.Unauthorized(message, this)
                422 -> ProfileReviewsException.InvalidPaginationParams(message, this)
                404 -> ProfileReviewsException.SectionUnavailable(message, this)
                in 500..599 -> ProfileReviewsException.ServerError(message, this)
                else -> ProfileReviewsException.Unknown(message, this)
            }
            else -> ProfileReviewsException.Unknown(message, this)
        }
    }
}
