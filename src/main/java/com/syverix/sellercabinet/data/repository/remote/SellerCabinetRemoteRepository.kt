/*
 * Declares the suspend operations for a seller's ads and their promotion, so every call must run
 * inside a coroutine. One group covers promotions: the hub, applying packages or wallet services
 * to lists of ad ids, pricing, and paged listings of eligible ads. The other covers the seller's
 * own ads: listing, details, bulk hide and delete, undo by token, partial edits and photo upload.
 * Each result arrives as a transfer object.
 */
package com.syverix.sellercabinet.data.repository.remote

import com.syverix.sellercabinet.data.remote.dto.myads.AdDetailsLiteDto
import com.syverix.sellercabinet.data.remote.dto.myads.AdImageLiteDto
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

interface SellerCabinetRemoteRepository {
    suspend fun getPromotionHub(): PromotionHubResponseDto
    /**
     * The over-limit action is a nullable free-form string, so callers may pass null.
     */
    suspend fun applyPackage(packageId: Long, adIds: List<Long>, overLimitAction: String?): PackageApplyResponseDto
    suspend fun getWalletPricing(serviceType: String, adIds: List<Long>): WalletPricingResponseDto
    suspend fun applyWalletService(serviceType: String, adIds: List<Long>, periodDays: Int): WalletApplyResponseDto
    /**
     * Paging uses a page number plus page size, and sorting is optional through a nullable string.
     */
    suspend fun getPackageAds(packageId: Long, page: Int, pageSize: Int, sort: String?): PackageAdsResponseDto
    suspend fun getWalletAds(
        serviceType: String,
        page: Int,
        pageSize: Int,
        sort: String?,
        recommendationId: String?
    ): WalletAdsResponseDto

    /**
     * Filters travel as a string map, so callers must convert every value to text first; the paged
     * variant takes the same map shape.
     */
    suspend fun getMyAds(query: Map<String, String>): MyAdsResponseDto
    suspend fun getMyAdsPage(query: Map<String, String>): MyAdsPaginationResponseDto
    /**
     * Details may come back null, while images always come back as a list.
     */
    suspend fun getAdDetails(adId: Long): AdDetailsLiteDto?
    suspend fun getAdDescription(adId: Long): String?
    suspend fun getAdImages(adId: Long): List<AdImageLiteDto>
    suspend fun hideAds(adIds: List<Long>): BulkActionResponseDto
    suspend fun deleteAds(adIds: List<Long>): BulkActionResponseDto
    /**
     * Undo needs only the token string and no ad ids.
     */
    suspend fun undoAction(undoToken: String): UndoResponseDto
    /**
     * Each editable field defaults to null, so callers can pass any subset; nothing is returned.
     */
    suspend fun partialUpdateAd(
        adId: Long,
        price: String? = null,
        description: String? = null,
        images: List<Long>? = null
    )
    /**
     * The photo is sent as raw bytes with a file name.
     */
    suspend fun uploadAdPhoto(
        bytes: ByteArray,
        fileName: String
    ): UploadedPhotoDto
}
