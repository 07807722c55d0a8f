/*
 * Implements AdvertReviewsApi on a Ktor HttpClient through KtorfitConverterHelper. Each method
 * fills in a request builder against _baseUrl, and the helper runs it and converts the body into
 * the DTO type given by typeInfo. The trailing `!!` makes a null converted result throw
 * NullPointerException instead of reaching the caller. Paths are appended to _baseUrl by plain
 * string concatenation, so the base URL must end with a slash. createAdvertReviewsApi builds the
 * instance from a Ktorfit's base URL and client.
 */
package com.syverix.advertreviews.data.remote.api

import com.syverix.advertreviews.data.remote.dto.AdvertReviewsResponseDto
import com.syverix.advertreviews.data.remote.dto.SellerReactionRequestDto
import com.syverix.advertreviews.data.remote.dto.SellerReactionResponseDto
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

/**
 * Ktorfit's implementation of [AdvertReviewsApi], written by hand in the pattern of the other
 * `_XApiImpl` classes.
 */
public class _AdvertReviewsApiImpl(
    public val _baseUrl: String,
    public val _httpClient: HttpClient,
    public val _helper: KtorfitConverterHelper,
) : AdvertReviewsApi {
    /**
     * Fetches one page of an advert's reviews; sort goes through unchecked. For example, advertId
     * 42, page 2, pageSize 20 and sort "new" give
     * ".../adverts/42/reviews/?page=2&page_size=20&sort=new".
     */
    override suspend fun getReviews(
        advertId: Int,
        page: Int,
        pageSize: Int,
        sort: String,
    ): AdvertReviewsResponseDto =
        _helper.suspendRequest<AdvertReviewsResponseDto>(_httpClient, {
            this.method = HttpMethod.parse("GET")
            this.url {
                this.takeFrom(_baseUrl + "api/v2/apps/adverts/$advertId/reviews/")
                parameter("page", page.toString())
                parameter("page_size", pageSize.toString())
                parameter("sort", sort)
            }
        }, typeInfo<AdvertReviewsResponseDto>())!!

    /**
     * Posts the seller's reply or complaint for one review and returns the server's answer.
     */
    override suspend fun sendSellerReaction(reviewId: Int, body: SellerReactionRequestDto): SellerReactionResponseDto =
        _helper.suspendRequest<SellerReactionResponseDto>(_httpClient, {
            this.method = HttpMethod.parse("POST")
            this.url { this.takeFrom(_baseUrl + "api/v2/apps/reviews/$reviewId/reaction/") }
            this.setBody(body)
            // The JSON content type is declared by hand on this request.
            this.headers { this.append("Content-Type", "application/json") }
        }, typeInfo<SellerReactionResponseDto>())!!
}

/**
 * Wires the implementation from this Ktorfit's baseUrl and httpClient, with a new converter helper
 * for each call.
 */
public fun Ktorfit.createAdvertReviewsApi(): AdvertReviewsApi =
    _AdvertReviewsApiImpl(this.baseUrl, this.httpClient, KtorfitConverterHelper(this))
