/*
 * Implements StoriesApi for Ktorfit. For each method it builds a request-builder lambda that sets
 * GET, the full URL and the query parameters. It then hands that lambda, the shared HttpClient and
 * the target type info to the converter helper, which runs the request and converts the body. The
 * helper's result is nullable and is forced to non-null before it is returned.
 */
package com.syverix.stories.data.remote.api

import com.syverix.stories.data.remote.dto.PromoStoriesResponseDto
import com.syverix.stories.data.remote.dto.StoriesResponseDto
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

internal class _StoriesApiImpl(
    private val _baseUrl: String,
    private val _httpClient: HttpClient,
    private val _helper: KtorfitConverterHelper
): StoriesApi {
    override suspend fun getStories(showcase: String): StoriesResponseDto {
        	val _ext: HttpRequestBuilder.() -> Unit = {
                method = HttpMethod.parse("GET")
                url {
                    	// The URL is built by plain string concatenation, so _baseUrl must end
                    	// with a slash; otherwise the path is joined onto the base's last segment.
                    	takeFrom(this@_StoriesApiImpl._baseUrl + "api/v2/stories/")
                }
                parameter("showcase", showcase)
            }
            
        	val _response: StoriesResponseDto? =
                _helper.suspendRequest(_httpClient, _ext, typeInfo<StoriesResponseDto>())
        	// A null result from the helper throws a NullPointerException here instead of
        	// returning.
        	return _response!!
    }

    override suspend fun getPromoStories(showcase: String, userId: Int?): PromoStoriesResponseDto {
        	val _ext: HttpRequestBuilder.() -> Unit = {
                method = HttpMethod.parse("GET")
                url {
                    	takeFrom(this@_StoriesApiImpl._baseUrl + "api/v2/promo/stories/")
                }
                parameter("showcase", showcase)
                if (userId != null) parameter("user_id", userId.toString())
            }
            
        	val _response: PromoStoriesResponseDto? =
                _helper.suspendRequest(_httpClient, _ext, typeInfo<PromoStoriesResponseDto>())
        	return _response!!
    }
}
