/*
 * Fetches a credit application form and submits credit applications through the API, mapping
 * between domain models and DTOs on the Default dispatcher. getForm wraps the API call in a Result
 * and converts the response with the form mapper. submitApplication maps the request to a DTO,
 * then turns the HTTP status and response body into a CreditApplicationResult. Both private
 * helpers reduce an error body to ValidationError, BankError or ServerError.
 */
package com.syverix.creditapplication.data.repository

import com.syverix.creditapplication.data.remote.api.CreditApplicationApi
import com.syverix.creditapplication.data.remote.dto.CreditApplicationResponseDto
import com.syverix.creditapplication.data.remote.mapper.CreditApplicationRequestMapper
import com.syverix.creditapplication.data.remote.mapper.CreditFormMapper
import com.syverix.creditapplication.domain.model.CreditApplicationRequest
import com.syverix.creditapplication.domain.model.CreditApplicationResult
import com.syverix.creditapplication.domain.model.CreditFormData
import com.syverix.creditapplication.domain.repository.CreditApplicationRepository
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreditApplicationRepositoryImpl(
    private val api: CreditApplicationApi,
    private val formMapper: CreditFormMapper,
    private val requestMapper: CreditApplicationRequestMapper,
) : CreditApplicationRepository {

    override suspend fun getForm(
        bankCode: String,
        advertId: Int,
        lang: String?,
    ): Result<CreditFormData> = withContext(Dispatchers.Default) {
        runCatching {
            api.getForm(
                bankCode = bankCode,
                advertId = advertId,
                lang = lang,
            )
        }.map { response -> formMapper.toDomain(response) }
    }

    override suspend fun submitApplication(
        bankCode: String,
        request: CreditApplicationRequest,
        lang: String?,
    ): Result<CreditApplicationResult> = withContext(Dispatchers.Default) {
        try {
            val response = api.submitApplication(
                bankCode = bankCode,
                request = requestMapper.toDto(request),
                lang = lang,
            )
            // A 409 maps to Duplicate without reading the body, 200 and 201 read a response body,
            // and any other status tries to read an error body.
            when (response.status) {
                HttpStatusCode.Conflict -> {
                    Result.success(CreditApplicationResult.Duplicate)
                }

                HttpStatusCode.OK, HttpStatusCode.Created -> {
                    val body = response.body<CreditApplicationResponseDto>()
                    when {
                        // canApply is checked before success, so a body with canApply false and
                        // success true still yields CanNotApply, while a null canApply skips this
                        // branch.
                        body.canApply == false -> Result.success(CreditApplicationResult.CanNotApply)
                        // A successful body whose id is null yields Success(0).
                        body.success -> Result.success(
                            CreditApplicationResult.Success(body.id ?: 0),
                        )

                        else -> Result.success(parseErrorResponse(body))
                    }
                }

                else -> {
                    // A body that cannot be deserialized falls back to a ServerError with no
                    // message instead of failing the Result.
                    val body = try {
                        response.body<CreditApplicationResponseDto>()
                    } catch (e: Exception) {
                        null
                    }
                    if (body != null) {
                        Result.success(parseErrorResponse(body))
                    } else {
                        Result.success(CreditApplicationResult.ServerError())
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures while recovering are returned as a failed result
            runCatching {
                // Non-2xx responses can also arrive here as a ResponseException rather than
                // through the status branch above, and a 409 still maps to Duplicate.
                when (e) {
                    is ResponseException -> {
                        if (e.response.status == HttpStatusCode.Conflict) {
                            CreditApplicationResult.Duplicate
                        } else {
                            parseResponseOrServerError(e)
                        }
                    }

                    else -> {
                        // Any other throwable, such as a network error, becomes a successful
                        // Result holding ServerError with the exception message.
                        CreditApplicationResult.ServerError(e.message)
                    }
                }
            }
        }
    }

    /**
     * Reads the error body from the exception's response, and if deserialization fails, falls back
     * to a ServerError carrying the exception message.
     */
    private suspend fun parseResponseOrServerError(e: ResponseException): CreditApplicationResult {
        val body = try {
            e.response.body<CreditApplicationResponseDto>()
        } catch (parseError: Exception) {
            null
        }
        return if (body != null) {
            parseErrorResponse(body)
        } else {
            CreditApplicationResult.ServerError(e.message)
        }
    }

    private fun parseErrorResponse(body: CreditApplicationResponseDto): CreditApplicationResult =
        when {
            // Code "VALIDATION" passes the field error map through unchanged, using an empty map
            // when errors is null.
            body.code == "VALIDATION" -> CreditApplicationResult.ValidationError(
                errors = body.errors ?: emptyMap(),
            )

            // For example, errors {"a": ["x"], "b": ["y"]} join into the message "x\ny", while
            // null, empty or blank joined messages fall through to ServerError.
            body.errors?.values?.flatten()?.joinToString("\n").isNullOrBlank().not() -> {
                CreditApplicationResult.BankError(
                    message = body.errors?.values?.flatten()?.joinToString("\n").orEmpty(),
                )
            }

            else -> CreditApplicationResult.ServerError()
        }
}
