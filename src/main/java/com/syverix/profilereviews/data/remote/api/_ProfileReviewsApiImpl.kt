/*
 * Implements ProfileReviewsApi over Ktor. Each method builds a request lambda that sets GET and
 * the URL, then passes it to KtorfitConverterHelper with the client and the expected response
 * type, and the helper runs the request and converts the body. The extension on Ktorfit builds
 * this implementation from that Ktorfit's base URL and client.
 */
package com.syverix.profilereviews.data.remote.api

import com.syverix.profilereviews.data.remote.dto.ProfileReviewsCounterDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsInitialResponseDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsPageResponseDto

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

public class _ProfileReviewsApiImpl(
    public val _baseUrl: String,
    public val _httpClient: HttpClient,
    public val _helper: KtorfitConverterHelper,
) : ProfileReviewsApi {
    public override suspend fun getInitial(): ProfileReviewsInitialResponseDto {
        val _ext: HttpRequestBuilder.() -> Unit = {
            this.method = HttpMethod.parse("GET")
            this.url {
                // This is plain string concatenation, so a base URL without a trailing slash runs
                // straight into the path.
                takeFrom(_baseUrl + "api/v2/apps/profile/reviews/")
            }
        }
        // The !! throws a NullPointerException if the helper yields null, so callers get either a
        // DTO or an exception.
        val result = _helper.suspendRequest<ProfileReviewsInitialResponseDto>(
            _httpClient,
            _ext,
            typeInfo<ProfileReviewsInitialResponseDto>(),
        )!!
        return result
    }

    public override suspend fun getPage(
        tab: String,
        page: Int,
        pageSize: Int,
    ): ProfileReviewsPageResponseDto {
        val _ext: HttpRequestBuilder.() -> Unit = {
            this.method = HttpMethod.parse("GET")
            this.url {
                takeFrom(_baseUrl + "api/v2/apps/profile/reviews/page/")
                if (tab != null) parameter("tab", tab)
                // Ints go out as decimal strings, so page 2 with pageSize 20 gives
                // page=2&page_size=20 after the tab parameter.
                parameter("page", page.toString())
                parameter("page_size", pageSize.toString())
            }
        }
        val result = _helper.suspendRequest<ProfileReviewsPageResponseDto>(
            _httpClient,
            _ext,
            typeInfo<ProfileReviewsPageResponseDto>(),
        )!!
        return result
    }

    public override suspend fun getCounter(): ProfileReviewsCounterDto {
        val _ext: HttpRequestBuilder.() -> Unit = {
            this.method = HttpMethod.parse("GET")
            this.url {
                takeFrom(_baseUrl + "api/v2/apps/profile/reviews/counter/")
            }
        }
        val result = _helper.suspendRequest<ProfileReviewsCounterDto>(
            _httpClient,
            _ext,
            typeInfo<ProfileReviewsCounterDto>(),
        )!!
        return result
    }
}

/**
 * Each call creates a new helper around this Ktorfit and reads its current base URL and client.
 */
public fun Ktorfit.createProfileReviewsApi(): ProfileReviewsApi = _ProfileReviewsApiImpl(this.baseUrl,
        this.httpClient, KtorfitConverterHelper(this))
