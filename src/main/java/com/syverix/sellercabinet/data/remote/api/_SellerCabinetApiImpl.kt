/*
 * Implements SellerCabinetApi by building each Ktor request by hand and passing it to
 * KtorfitConverterHelper.suspendRequest. That helper sends the request through the shared
 * HttpClient and decodes the reply into the type given by typeInfo. Every method sets the HTTP
 * method, builds the URL by appending a path to the base URL and adds any query parameters.
 * Methods with a JSON body also set body, bodyType and a Content-Type header. The file-level
 * opt-in is required because assigning HttpRequestBuilder.body directly is marked as internal Ktor
 * API.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package com.syverix.sellercabinet.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import com.syverix.sellercabinet.data.remote.dto.myads.AdDetailsLiteDto
import com.syverix.sellercabinet.data.remote.dto.myads.BulkActionResponseDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdsPaginationResponseDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdsResponseDto
import com.syverix.sellercabinet.data.remote.dto.myads.UndoResponseDto
import com.syverix.sellercabinet.data.remote.dto.myads.UploadedPhotoDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackageAdsResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackageApplyResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PromotionHubResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletAdsResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletApplyResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletPricingResponseDto
import com.syverix.sellercabinet.data.remote.dto.requests.AdPartialUpdateRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.BulkActionRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.PackageApplyRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.UndoRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.WalletApplyRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

/**
 * Creates the Ktorfit-generated implementation of [SellerCabinetApi].
 */
fun Ktorfit.createSellerCabinetApi(): SellerCabinetApi = _SellerCabinetApiImpl(baseUrl, httpClient, KtorfitConverterHelper(this))

/**
 * The base URL is joined to each path by plain concatenation with no separator, so it must end
 * with a slash: for a base of X/, hideAds targets X/api/v2/sellers/my-ads/bulk/hide/.
 */
internal class _SellerCabinetApiImpl(
    private val _baseUrl: String,
    private val _httpClient: HttpClient,
    private val _helper: KtorfitConverterHelper,
): SellerCabinetApi {
// The trailing !! turns a null result from suspendRequest into a NullPointerException, so callers
// get either a decoded DTO or an exception; every method in this class ends the same way.
public override suspend fun applyPackage(packageId: Long, request: PackageApplyRequestDto):
      PackageApplyResponseDto = _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("POST")
      this.url {
        // encodeURLPath escapes characters not valid in a path; a Long id such as 42 stays 42,
        // giving .../promotion/package/42/apply/.
        this.takeFrom(_baseUrl + "api/v2/sellers/promotion/package/" + packageId.toString().encodeURLPath() + "/apply/")
      }
      if (request == null) {
        this.body = io.ktor.http.content.NullBody
        this.bodyType = typeInfo<PackageApplyRequestDto>()
      }
      else {
        // bodyType gives content negotiation the static type of the DTO, so it can pick the
        // serializer that turns the object into JSON.
        this.body = request
        this.bodyType = typeInfo<PackageApplyRequestDto>()
      }
      this.headers {
        // The explicit JSON Content-Type tells content negotiation which converter to use for the
        // body; the GET methods carry no body and set no such header.
        this@headers.append("Content-Type", "application/json")
      }
    }, typeInfo = typeInfo<PackageApplyResponseDto>())!!

public override suspend fun applyWalletService(request: WalletApplyRequestDto):
      WalletApplyResponseDto = _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("POST")
      this.url {
        this.takeFrom(_baseUrl + "api/v2/sellers/promotion/wallet/apply/")
      }
      if (request == null) {
        this.body = io.ktor.http.content.NullBody
        this.bodyType = typeInfo<WalletApplyRequestDto>()
      }
      else {
        this.body = request
        this.bodyType = typeInfo<WalletApplyRequestDto>()
      }
      this.headers {
        this@headers.append("Content-Type", "application/json")
      }
    }, typeInfo = typeInfo<WalletApplyResponseDto>())!!

public override suspend fun deleteAds(request: BulkActionRequestDto): BulkActionResponseDto =
      _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("POST")
      this.url {
        // Delete and hide share the bulk request and response DTOs and differ only in the last
        // path segment.
        this.takeFrom(_baseUrl + "api/v2/sellers/my-ads/bulk/delete/")
      }
      if (request == null) {
        this.body = io.ktor.http.content.NullBody
        this.bodyType = typeInfo<BulkActionRequestDto>()
      }
      else {
        this.body = request
        this.bodyType = typeInfo<BulkActionRequestDto>()
      }
      this.headers {
        this@headers.append("Content-Type", "application/json")
      }
    }, typeInfo = typeInfo<BulkActionResponseDto>())!!

public override suspend fun getAdDetailsLite(adId: Long): AdDetailsLiteDto =
      _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("GET")
      this.url {
        // The ad id goes into the path, so 7 gives api/v1.6/items/my/7/; this GET sends no body.
        this.takeFrom(_baseUrl + "api/v1.6/items/my/" + adId.toString().encodeURLPath() + "/")
      }
    }, typeInfo = typeInfo<AdDetailsLiteDto>())!!

public override suspend fun getMyAds(query: Map<String, String>): MyAdsResponseDto =
      _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("GET")
      this.url {
        this.takeFrom(_baseUrl + "api/v2/sellers/my-ads/")
        // Each map entry becomes one query parameter in map iteration order, so status=active and
        // page=2 produce ?status=active&page=2; an empty map requests the bare path.
        query?.forEach {
            v ->
          v.value?.let {
            parameter(v.key, v.value.toString())
          }
        }
      }
    }, typeInfo = typeInfo<MyAdsResponseDto>())!!

public override suspend fun getMyAdsPage(query: Map<String, String>):
      MyAdsPaginationResponseDto = _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("GET")
      this.url {
        // Uses the same path and parameter copying as getMyAds; only the type the response is
        // decoded into differs.
        this.takeFrom(_baseUrl + "api/v2/sellers/my-ads/")
        query?.forEach {
            v ->
          v.value?.let {
            parameter(v.key, v.value.toString())
          }
        }
      }
    }, typeInfo = typeInfo<MyAdsPaginationResponseDto>())!!

public override suspend fun getPackageAds(
    packageId: Long,
    page: Int,
    pageSize: Int,
    sort: String?,
  ): PackageAdsResponseDto = _helper.suspendRequest(httpClient = _httpClient,
      requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("GET")
      this.url {
        this.takeFrom(_baseUrl + "api/v2/sellers/promotion/package/" + packageId.toString().encodeURLPath() + "/ads/")
        // page and page_size are always sent as decimal strings, so page 1 with size 20 yields
        // ?page=1&page_size=20.
        parameter("page", page.toString())
        parameter("page_size", pageSize.toString())
        // A null sort adds no parameter at all rather than an empty value.
        sort?.let {
          parameter("sort", it)
        }
      }
    }, typeInfo = typeInfo<PackageAdsResponseDto>())!!

public override suspend fun getPromotionHub(): PromotionHubResponseDto =
      _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("GET")
      this.url {
        this.takeFrom(_baseUrl + "api/v2/sellers/promotion/")
      }
    }, typeInfo = typeInfo<PromotionHubResponseDto>())!!

public override suspend fun getWalletAds(
    serviceType: String,
    page: Int,
    pageSize: Int,
    sort: String?,
    recommendationId: String?,
  ): WalletAdsResponseDto = _helper.suspendRequest(httpClient = _httpClient,
      requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("GET")
      this.url {
        // The service type becomes a path segment after encodeURLPath, so characters such as
        // spaces are percent-encoded instead of breaking the path.
        this.takeFrom(_baseUrl + "api/v2/sellers/promotion/wallet/" + serviceType.encodeURLPath() + "/ads/")
        parameter("page", page.toString())
        parameter("page_size", pageSize.toString())
        sort?.let {
          parameter("sort", it)
        }
        // recommendation_id, like sort, is appended only when non-null, so either can be left out
        // on its own.
        recommendationId?.let {
          parameter("recommendation_id", it)
        }
      }
    }, typeInfo = typeInfo<WalletAdsResponseDto>())!!

// Sent as a GET with the ad ids in the query string and no body, so no Content-Type header is set.
public override suspend fun getWalletPricing(serviceType: String, adIds: String):
      WalletPricingResponseDto = _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("GET")
      this.url {
        this.takeFrom(_baseUrl + "api/v2/sellers/promotion/wallet/" + serviceType.encodeURLPath() + "/pricing/")
        // adIds is passed through as a single ad_ids value; the caller decides how ids are joined,
        // and the parameter builder handles the URL encoding.
        parameter("ad_ids", adIds)
      }
    }, typeInfo = typeInfo<WalletPricingResponseDto>())!!

public override suspend fun hideAds(request: BulkActionRequestDto): BulkActionResponseDto =
      _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("POST")
      this.url {
        this.takeFrom(_baseUrl + "api/v2/sellers/my-ads/bulk/hide/")
      }
      if (request == null) {
        this.body = io.ktor.http.content.NullBody
        this.bodyType = typeInfo<BulkActionRequestDto>()
      }
      else {
        this.body = request
        this.bodyType = typeInfo<BulkActionRequestDto>()
      }
      this.headers {
        this@headers.append("Content-Type", "application/json")
      }
    }, typeInfo = typeInfo<BulkActionResponseDto>())!!

// The reply is decoded as Unit, so any response body is discarded and the call only completes or
// throws.
public override suspend fun partialUpdateAd(adId: Long, request: AdPartialUpdateRequestDto): Unit =
      _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("PATCH")
      this.url {
        // The path is built from the ad id, so 7 gives api/v1.6/items/7/partial_update/.
        this.takeFrom(_baseUrl + "api/v1.6/items/" + adId.toString().encodeURLPath() + "/partial_update/")
      }
      if (request == null) {
        this.body = io.ktor.http.content.NullBody
        this.bodyType = typeInfo<AdPartialUpdateRequestDto>()
      }
      else {
        this.body = request
        this.bodyType = typeInfo<AdPartialUpdateRequestDto>()
      }
      this.headers {
        this@headers.append("Content-Type", "application/json")
      }
    }, typeInfo = typeInfo<kotlin.Unit>())!!

public override suspend fun undoAction(request: UndoRequestDto): UndoResponseDto =
      _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("POST")
      this.url {
        this.takeFrom(_baseUrl + "api/v2/sellers/my-ads/bulk/undo/")
      }
      if (request == null) {
        this.body = io.ktor.http.content.NullBody
        this.bodyType = typeInfo<UndoRequestDto>()
      }
      else {
        this.body = request
        this.bodyType = typeInfo<UndoRequestDto>()
      }
      this.headers {
        this@headers.append("Content-Type", "application/json")
      }
    }, typeInfo = typeInfo<UndoResponseDto>())!!

// No Content-Type header is added here because MultiPartFormDataContent supplies its own multipart
// content type, including the boundary.
public override suspend fun uploadAdPhoto(body: MultiPartFormDataContent): UploadedPhotoDto =
      _helper.suspendRequest(httpClient = _httpClient, requestBuilder =  {
      this.method = io.ktor.http.HttpMethod.parse("POST")
      this.url {
        this.takeFrom(_baseUrl + "api/v1.6/items/pics/")
      }
      if (body == null) {
        this.body = io.ktor.http.content.NullBody
        this.bodyType = typeInfo<MultiPartFormDataContent>()
      }
      else {
        this.body = body
        // Multipart content is already an OutgoingContent and needs no body type
        this.bodyType = null
      }
    }, typeInfo = typeInfo<UploadedPhotoDto>())!!
}
