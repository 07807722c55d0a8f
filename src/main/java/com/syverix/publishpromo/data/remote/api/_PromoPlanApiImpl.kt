/*
 * Implements PromoPlanApi with plain Ktor requests: each call builds a GET whose URL is the stored
 * base URL plus the endpoint path. It then passes the client and builder to the converter helper,
 * which sends the request and decodes the body. createPromoPlanApi builds it from a configured
 * Ktorfit.
 */
package com.syverix.publishpromo.data.remote.api

import com.syverix.publishpromo.data.remote.dto.PromoPlanDto
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

public class _PromoPlanApiImpl(
  baseUrl: String,
  httpClient: HttpClient,
  converter: KtorfitConverterHelper,
) : PromoPlanApi {
  private val _baseUrl: String

  private val _httpClient: HttpClient

  private val _helper: KtorfitConverterHelper

  init {
    this._baseUrl = baseUrl
    this._httpClient = httpClient
    this._helper = converter
  }

  override suspend fun getPromoPlan(advertId: Long): PromoPlanDto {
    val requestBuilder: (HttpRequestBuilder)-> Unit = { _requestBuilder : HttpRequestBuilder ->
      _requestBuilder .apply { this.method = HttpMethod.parse("GET") } 
      _requestBuilder .apply {
        this.url {
          // The strings are joined with no separator, so the base URL must end in a slash;
          // advertId 42 yields api/v2/apps/adverts/42/promo-plan/.
          this.takeFrom((_baseUrl + "api/v2/apps/adverts/${advertId.toString().encodeURLPath()}/promo-plan/"))
        }
      } 
    }
    // typeInfo gives the helper the decode target; a null result throws here.
    return _helper.suspendRequest<PromoPlanDto>(_httpClient, requestBuilder, typeInfo<PromoPlanDto>())!!
  }
}

internal fun Ktorfit.createPromoPlanApi(): PromoPlanApi =
    _PromoPlanApiImpl(this.baseUrl, this.httpClient, KtorfitConverterHelper(this))
