/*
 * Declares the seller cabinet HTTP contract as Ktorfit-annotated suspend functions. It covers
 * listing and paging the seller's ads, fetching one ad, uploading photos and patching an ad. It
 * also covers hiding, deleting and undoing bulk actions, and browsing and applying promotion
 * packages and wallet services. Each function maps to one request, and its response is decoded
 * into the declared DTO type. Callers get an instance through createSellerCabinetApi, whose
 * implementing class builds the requests from a base URL and a shared HttpClient.
 */
package com.syverix.sellercabinet.data.remote.api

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
import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.PATCH
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query
import de.jensklingenberg.ktorfit.http.QueryMap
import io.ktor.client.request.forms.MultiPartFormDataContent

interface SellerCabinetApi {
    /**
     * Every entry of the map is sent as a query parameter, so the caller chooses filtering and
     * sorting options instead of fixed arguments.
     */
    @GET("api/sc/panel/my-ads-v2/")
    suspend fun getMyAds(
        @QueryMap query: Map<String, String>,
    ): MyAdsResponseDto

    /**
     * Takes the same free-form query map as getMyAds but decodes the reply as the pagination DTO.
     */
    @GET("api/sc/panel/my-ads-v2/pagination/")
    suspend fun getMyAdsPage(
        @QueryMap query: Map<String, String>,
    ): MyAdsPaginationResponseDto

    @GET("api/sc/panel/ad/{adId}/")
    suspend fun getAdDetailsLite(
        @Path("adId") adId: Long,
    ): AdDetailsLiteDto

    /**
     * The multipart body is passed in as prepared content, so the caller assembles the form parts
     * and file bytes.
     */
    @POST("api/ads/ad-photos/upload-ad_photos/")
    suspend fun uploadAdPhoto(
        @Body body: MultiPartFormDataContent,
    ): UploadedPhotoDto

    /**
     * Declares no return type, so the caller sees only completion or a thrown failure, and no
     * reply body is mapped to a DTO.
     */
    @PATCH("api/sc/panel/ad/{adId}/")
    suspend fun partialUpdateAd(
        @Path("adId") adId: Long,
        @Body request: AdPartialUpdateRequestDto,
    )

    @POST("api/sc/panel/ads/hide/")
    suspend fun hideAds(
        @Body request: BulkActionRequestDto,
    ): BulkActionResponseDto

    @POST("api/sc/panel/ads/delete/")
    suspend fun deleteAds(
        @Body request: BulkActionRequestDto,
    ): BulkActionResponseDto

    @POST("api/sc/panel/undo/")
    suspend fun undoAction(
        @Body request: UndoRequestDto,
    ): UndoResponseDto

    @GET("api/sc/promotion/hub/")
    suspend fun getPromotionHub(): PromotionHubResponseDto

    /**
     * Page and page size are always sent; a null sort leaves that parameter out of the request.
     */
    @GET("api/sc/promotion/packages/{packageId}/ads/")
    suspend fun getPackageAds(
        @Path("packageId") packageId: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String?,
    ): PackageAdsResponseDto

    @GET("api/sc/promotion/wallet/ads/")
    suspend fun getWalletAds(
        @Query("service_type") serviceType: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String?,
        @Query("recommendation_id") recommendationId: String?,
    ): WalletAdsResponseDto

    /**
     * All ad ids travel as one pre-formatted String, so the caller decides how several ids are
     * joined.
     */
    @POST("api/sc/promotion/wallet/pricing/")
    suspend fun getWalletPricing(
        @Query("service_type") serviceType: String,
        @Body adIds: String,
    ): WalletPricingResponseDto

    @POST("api/sc/promotion/packages/{packageId}/apply/")
    suspend fun applyPackage(
        @Path("packageId") packageId: Long,
        @Body request: PackageApplyRequestDto,
    ): PackageApplyResponseDto

    @POST("api/sc/promotion/wallet/apply/")
    suspend fun applyWalletService(
        @Body request: WalletApplyRequestDto,
    ): WalletApplyResponseDto
}
