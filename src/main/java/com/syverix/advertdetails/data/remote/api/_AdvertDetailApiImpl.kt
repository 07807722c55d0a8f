/*
 * Implements AdvertDetailApi over Ktor. Each method fills an HttpRequestBuilder with the HTTP
 * method, the URL and, for favorites, a JSON body. It then passes the builder and the expected
 * response type to KtorfitConverterHelper.suspendRequest. Fixed paths are joined to the base URL
 * by plain string concatenation, so the base URL must end with a slash. Each result is
 * force-unwrapped, so a null from the helper becomes a NullPointerException.
 */
package com.syverix.advertdetails.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import com.syverix.advertdetails.data.remote.dto.AdvertDetailResponseDto
import com.syverix.advertdetails.data.remote.dto.DrivingLicenseCategoriesResponseDto
import com.syverix.advertdetails.data.remote.dto.FavoriteIdsDto
import com.syverix.advertdetails.data.remote.dto.PhoneResponseDto
import com.syverix.advertdetails.data.remote.dto.RecommendationPageDto
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.encodeURLPath
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

/**
 * Takes the base URL and the HttpClient from this Ktorfit instance, so requests use whatever the
 * builder was given.
 */
public fun Ktorfit.createAdvertDetailApi(): AdvertDetailApi =
    _AdvertDetailApiImpl(baseUrl, httpClient, KtorfitConverterHelper(this))

internal class _AdvertDetailApiImpl(
    val _baseUrl: String,
    val _httpClient: HttpClient,
    val _helper: de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper,
) : AdvertDetailApi {
  // Example: "adverts/7/" is requested as baseUrl + "adverts/7/", while a value starting with
  // "http" is passed through unchanged.
  override suspend fun getAdvertDetail(url: String): AdvertDetailResponseDto =
      _helper.suspendRequest<AdvertDetailResponseDto>(_httpClient, {
            this.method = HttpMethod.parse("GET")
            this.url {
              // Absolute URLs are used as they are, relative ones go against the base URL
              this.takeFrom(((if (url.startsWith("http")) null else _baseUrl) ?: "") + url)
            }
          }, typeInfo<AdvertDetailResponseDto>())!!

  // For advertId 42 the request goes to baseUrl + "items/similar/adverts/42/"; the id is converted
  // to a string and percent-encoded for the path.
  override suspend fun getRecommendations(advertId: Int): RecommendationPageDto =
      _helper.suspendRequest<RecommendationPageDto>(_httpClient, {
            this.method = HttpMethod.parse("GET")
            this.url { this.takeFrom(_baseUrl + "items/similar/adverts/${advertId.toString().encodeURLPath()}/") }
          }, typeInfo<RecommendationPageDto>())!!

  // The id is percent-encoded before it is placed between the fixed path parts.
  override suspend fun getPhone(advertId: String): PhoneResponseDto =
      _helper.suspendRequest<PhoneResponseDto>(_httpClient, {
            this.method = HttpMethod.parse("GET")
            this.url { this.takeFrom(_baseUrl + "items/get_phone/${advertId.encodeURLPath()}/") }
          }, typeInfo<PhoneResponseDto>())!!

  // Posts to the same path that removeFromFavorite patches; the two calls differ only in the HTTP
  // method.
  override suspend fun addToFavorite(favoriteIds: FavoriteIdsDto): Unit =
      _helper.suspendRequest<Unit>(_httpClient, {
            this.method = HttpMethod.parse("POST")
            this.url { this.takeFrom(_baseUrl + "items/favorite/items/") }
            this.setBody(favoriteIds)
            // The body is the DTO object itself; this header labels it as JSON, and the conversion
            // depends on how the HttpClient is set up.
            this.headers { this.append("Content-Type","application/json") }
          }, typeInfo<Unit>())!!

  override suspend fun getDrivingLicenseCategories(url: String): DrivingLicenseCategoriesResponseDto =
      _helper.suspendRequest<DrivingLicenseCategoriesResponseDto>(_httpClient, {
            this.method = HttpMethod.parse("GET")
            this.url {
              // Absolute URLs are used as they are, relative ones go against the base URL
              this.takeFrom(((if (url.startsWith("http")) null else _baseUrl) ?: "") + url)
            }
          }, typeInfo<DrivingLicenseCategoriesResponseDto>())!!

  // Same request as addToFavorite except for PATCH, with the ids to remove in the JSON body.
  override suspend fun removeFromFavorite(favoriteIds: FavoriteIdsDto): Unit =
      _helper.suspendRequest<Unit>(_httpClient, {
            this.method = HttpMethod.parse("PATCH")
            this.url { this.takeFrom(_baseUrl + "items/favorite/items/") }
            this.setBody(favoriteIds)
            this.headers { this.append("Content-Type","application/json") }
          }, typeInfo<Unit>())!!
}
