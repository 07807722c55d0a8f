/*
 * Wraps each remote call of the valuation report API in the same token handling. It gets a token
 * from the token manager, calls the service with it, unwraps the service result and maps it to a
 * domain value. Any failure goes through one fold: coroutine cancellation is rethrown, an HTTP 401
 * leads to a single retry after invalidating the token, and any other error is returned as a
 * failed Result. The token manager is the only shared state, and in every retry invalidateToken
 * runs before getToken.
 */
package com.syverix.home_evaluation.report.data

import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService
import com.syverix.home_evaluation.report.domain.HomeEvaluationReportDetails
import com.syverix.home_evaluation.report.domain.HomeEvaluationReportShort
import com.syverix.home_evaluation.report.domain.toDomain
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Every request is made with the current token; on an HTTP 401 the token is
 * invalidated and the request is retried once with a freshly obtained token.
 */
internal class HomeEvaluationReportRepositoryImpl @Inject constructor(
    private val homeEvaluationReportTokenManager: HomeEvaluationReportTokenManager,
    private val apiService: HomeEvaluationReportApiService
) : HomeEvaluationReportRepository {

    /**
     * Returns the count field of the service response. For example, if the first call gets a 401,
     * the token is invalidated, and the second call returns count 3, the method yields a success
     * holding 3.
     */
    override suspend fun getValuationsCount(): Result<Int> {
        // mapCatching passes a failed token Result through unchanged and catches anything thrown
        // inside the block, so a token failure and a service error raised by getOrThrow both
        // become the failure examined below.
        val res = homeEvaluationReportTokenManager.getToken().mapCatching { token ->
            apiService.getValuationsCount(token).getOrThrow()
                .count
        }

        // Both branches of the fold must produce a Result. Success values are rewrapped as they
        // are, and only the failure branch chooses between rethrowing, retrying and returning the
        // error.
        return res.fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                if (it is CancellationException) {
                    // Cancellation is rethrown rather than stored in the Result, so the calling
                    // coroutine stops instead of treating cancellation as an ordinary error.
                    throw it
                } else {
                    // Only HTTP 401 is retried; other status codes and non-HTTP errors go straight
                    // to the plain failure. The check also matches a 401 that came from getToken
                    // itself, since that failure reaches this fold too.
                    if (it is HttpException && it.code() == 401) {
                        // The retry runs once. A second 401 here is not retried but is returned as
                        // the failure produced by runCatching.
                        runCatching {
                            // Invalidation comes before getToken, so the retry asks for its token
                            // only after the rejected one has been invalidated.
                            homeEvaluationReportTokenManager.invalidateToken()
                            // getOrThrow on the token turns a failed token lookup into an
                            // exception caught by runCatching, so the method returns that failure
                            // without calling the service.
                            apiService.getValuationsCount(homeEvaluationReportTokenManager.getToken().getOrThrow())
                                .getOrThrow()
                                .count
                        }.onFailure { error ->
                            if (error is CancellationException) {
                                // onFailure returns the same Result, so any retry error other than
                                // cancellation is what the method returns. Without this rethrow,
                                // runCatching would also swallow cancellation.
                                throw error
                            }
                        }
                    } else {
                        // Failures other than 401 are returned unchanged, and the token is left as
                        // it is.
                        Result.failure(it)
                    }
                }
            }
        )
    }

    /**
     * Starts a valuation for the given uuid and returns the uuid field of the service response,
     * not the argument.
     */
    override suspend fun initValuation(uuid: String): Result<String> {
        val res = homeEvaluationReportTokenManager.getToken().mapCatching { token ->
            apiService.initHomeValuation(token, uuid).getOrThrow()
                .uuid
        }

        return res.fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                if (it is CancellationException) {
                    throw it
                } else {
                    if (it is HttpException && it.code() == 401) {
                        runCatching {
                            homeEvaluationReportTokenManager.invalidateToken()
                            // The retry sends the same uuid argument; only the token changes.
                            apiService.initHomeValuation(
                                homeEvaluationReportTokenManager.getToken().getOrThrow(),
                                uuid
                            ).getOrThrow().uuid
                        }.onFailure { error ->
                            if (error is CancellationException) {
                                throw error
                            }
                        }
                    } else {
                        Result.failure(it)
                    }
                }
            }
        )
    }

    override suspend fun getReportDetails(uuid: String): Result<HomeEvaluationReportDetails> {
        val res = homeEvaluationReportTokenManager.getToken().mapCatching { token ->
            apiService.getValuationReportDetails(token, uuid).getOrThrow()
                .toDomain()
        }

        return res.fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                if (it is CancellationException) {
                    throw it
                } else {
                    if (it is HttpException && it.code() == 401) {
                        runCatching {
                            homeEvaluationReportTokenManager.invalidateToken()
                            apiService.getValuationReportDetails(
                                homeEvaluationReportTokenManager.getToken().getOrThrow(),
                                uuid
                            )
                                .getOrThrow()
                                .toDomain()
                        }.onFailure { error ->
                            if (error is CancellationException) {
                                throw error
                            }
                        }
                    } else {
                        Result.failure(it)
                    }
                }
            }
        )
    }

    /**
     * Deletion goes through the deactivation endpoint. The Unit result carries no data, so success
     * only means the call did not fail.
     */
    override suspend fun deleteValuation(uuid: String): Result<Unit> {
        val res = homeEvaluationReportTokenManager.getToken().mapCatching { token ->
            apiService.deactivateValuation(token, uuid).getOrThrow()
        }

        return res.fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                if (it is CancellationException) {
                    throw it
                } else {
                    if (it is HttpException && it.code() == 401) {
                        runCatching {
                            homeEvaluationReportTokenManager.invalidateToken()
                            apiService.deactivateValuation(
                                homeEvaluationReportTokenManager.getToken().getOrThrow(),
                                uuid
                            ).getOrThrow()
                        }.onFailure { error ->
                            if (error is CancellationException) {
                                throw error
                            }
                        }
                    } else {
                        Result.failure(it)
                    }
                }
            }
        )
    }

    /**
     * Follows the same flow as getReportDetails but uses the refresh endpoint, returning the
     * refreshed report as domain details.
     */
    override suspend fun refreshValuation(uuid: String): Result<HomeEvaluationReportDetails> {
        val res = homeEvaluationReportTokenManager.getToken().mapCatching { token ->
            apiService.refreshValuationReportDetails(token, uuid).getOrThrow()
                .toDomain()
        }

        return res.fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                if (it is CancellationException) {
                    throw it
                } else {
                    if (it is HttpException && it.code() == 401) {
                        runCatching {
                            homeEvaluationReportTokenManager.invalidateToken()
                            apiService.refreshValuationReportDetails(
                                homeEvaluationReportTokenManager.getToken().getOrThrow(),
                                uuid
                            )
                                .getOrThrow()
                                .toDomain()
                        }.onFailure { error ->
                            if (error is CancellationException) {
                                throw error
                            }
                        }
                    } else {
                        Result.failure(it)
                    }
                }
            }
        )
    }

    /**
     * Maps each entry of the response's valuations list to a short domain item; an empty list
     * yields a success holding an empty list.
     */
    override suspend fun getAllValuations(): Result<List<HomeEvaluationReportShort>> {
        val res = homeEvaluationReportTokenManager.getToken().mapCatching { token ->
            apiService.getAllValuations(token).getOrThrow()
                .valuations
                .map { it.toDomain() }
        }

        return res.fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                if (it is CancellationException) {
                    throw it
                } else {
                    if (it is HttpException && it.code() == 401) {
                        runCatching {
                            homeEvaluationReportTokenManager.invalidateToken()
                            // The list is mapped again here because only the retried response is
                            // used.
                            apiService.getAllValuations(homeEvaluationReportTokenManager.getToken().getOrThrow()).getOrThrow().valuations.map { it.toDomain() }
                        }.onFailure { error ->
                            if (error is CancellationException) {
                                throw error
                            }
                        }
                    } else {
                        Result.failure(it)
                    }
                }
            }
        )
    }

    /**
     * Records consent; the Unit value from the service is passed through as the Result.
     */
    override suspend fun consentGiven(): Result<Unit> {
        val res = homeEvaluationReportTokenManager.getToken().mapCatching { token ->
            apiService.giveConsent(token).getOrThrow()
        }

        return res.fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                if (it is CancellationException) {
                    throw it
                } else {
                    if (it is HttpException && it.code() == 401) {
                        runCatching {
                            homeEvaluationReportTokenManager.invalidateToken()
                            apiService.giveConsent(homeEvaluationReportTokenManager.getToken().getOrThrow()).getOrThrow()
                        }.onFailure { error ->
                            if (error is CancellationException) {
                                throw error
                            }
                        }
                    } else {
                        Result.failure(it)
                    }
                }
            }
        )
    }

    /**
     * Revokes consent with the same single retry on 401 as consentGiven.
     */
    override suspend fun consentRevoked(): Result<Unit> {
        val res = homeEvaluationReportTokenManager.getToken().mapCatching { token ->
            apiService.revokeConsent(token).getOrThrow()
        }

        return res.fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                if (it is CancellationException) {
                    throw it
                } else {
                    if (it is HttpException && it.code() == 401) {
                        runCatching {
                            homeEvaluationReportTokenManager.invalidateToken()
                            apiService.revokeConsent(homeEvaluationReportTokenManager.getToken().getOrThrow()).getOrThrow()
                        }.onFailure { error ->
                            if (error is CancellationException) {
                                throw error
                            }
                        }
                    } else {
                        // A failure other than 401 while revoking leaves the token untouched and
                        // is returned as the error.
                        Result.failure(it)
                    }
                }
            }
        )
    }
}
