/*
 * Implements CarsMultiselectApi by building each GET request by hand. The endpoint path is
 * appended to the base URL, and every map entry is added as a query parameter. The Ktorfit
 * converter helper then sends the request and turns the body into the expected DTO type.
 */
package com.syverix.carsmultiselect.data.remote.api

import com.syverix.carsmultiselect.data.remote.dto.MultiselectCatalogDto
import com.syverix.carsmultiselect.data.remote.dto.MultiselectCountDto
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

class _CarsMultiselectApiImpl (
  private val _baseUrl: String,
  private val _httpClient: HttpClient,
  private val _helper: KtorfitConverterHelper) : CarsMultiselectApi {
  /**
   * The path is joined to the base URL by plain concatenation, so the base must end in a slash. A
   * base ending in api/ gives api/adverts/multiselect/catalog/, while one ending in api gives
   * apiadverts/multiselect/catalog/.
   */
  override suspend fun getCatalog(params: Map<String, String>): MultiselectCatalogDto {
    val _ext: HttpRequestBuilder.() -> Unit = {
      method = HttpMethod.parse("GET")
      url {takeFrom("${this@_CarsMultiselectApiImpl._baseUrl}adverts/multiselect/catalog/")
        // Entries with null values are skipped
        for ((k,v) in params) {
          v?.let { parameter(k, "$it") }
        }
      }
    }
    // Type is left null when it can't be resolved at runtime
    val _typeData = TypeInfo(MultiselectCatalogDto::class, try { typeOf<MultiselectCatalogDto>() } catch (e: Throwable) { null })
    // The !! throws a NullPointerException if the helper returns null instead of a DTO.
    return _helper.suspendRequest(_httpClient, _ext, _typeData)!!
  }

  /**
   * Works the same way as getCatalog, but uses the count endpoint and returns MultiselectCountDto.
   */
  override suspend fun getCount(params: Map<String, String>): MultiselectCountDto {
    val _ext: HttpRequestBuilder.() -> Unit = {
      method = HttpMethod.parse("GET")
      url {takeFrom("${this@_CarsMultiselectApiImpl._baseUrl}adverts/multiselect/count/")
        // Entries with null values are skipped
        for ((k,v) in params) {
          v?.let { parameter(k, "$it") }
        }
      }
    }
    // Type is left null when it can't be resolved at runtime
    val _typeData = TypeInfo(MultiselectCountDto::class, try { typeOf<MultiselectCountDto>() } catch (e: Throwable) { null })
    return _helper.suspendRequest(_httpClient, _ext, _typeData)!!
  }
}
