/*
 * Declares the seller cabinet's data contract: promotion packages and wallet-paid services, paged
 * own-ads listing, editing a single ad, and bulk hide or delete with undo. Every suspend call
 * reports failure through Result instead of a separate error channel. The undo flow chains calls:
 * hideAds or deleteAds may return a Success carrying an undoToken, which is then passed to
 * undoAction. Filter and info-banner preferences are plain non-suspending getters and setters, so
 * they can be called outside a coroutine.
 */
package com.syverix.sellercabinet.domain.repository

import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters
import com.syverix.sellercabinet.domain.model.myads.AdPhoto
import com.syverix.sellercabinet.domain.model.myads.OwnAdScore
import com.syverix.sellercabinet.domain.model.promotion.PromotionHubResponse
import com.syverix.sellercabinet.domain.repository.myads.BulkActionResultData
import com.syverix.sellercabinet.domain.repository.myads.MyAdsResult
import com.syverix.sellercabinet.domain.repository.myads.UndoResultData
import com.syverix.sellercabinet.domain.repository.promotion.PackageAdsResult
import com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult
import com.syverix.sellercabinet.domain.repository.promotion.WalletAdsResult
import com.syverix.sellercabinet.domain.repository.promotion.WalletApplyResult
import com.syverix.sellercabinet.domain.repository.promotion.WalletPricingResult

interface SellerCabinetRepository {
    suspend fun getPromotionHub(): Result<PromotionHubResponse>

    /**
     * With the defaults, this requests page 1 with 20 ads per page; a null sort sends no explicit
     * ordering.
     */
    suspend fun getPackageAds(
        packageId: Long,
        page: Int = 1,
        pageSize: Int = 20,
        sort: String? = null,
    ): Result<PackageAdsResult>

    /**
     * overLimitAction is nullable, so callers need not choose a value.
     */
    suspend fun applyPackage(
        packageId: Long,
        adIds: List<Long>,
        overLimitAction: String?,
    ): Result<PackageApplyResult>

    /**
     * Paging defaults match getPackageAds; recommendationId is optional and defaults to null.
     */
    suspend fun getWalletAds(
        serviceType: String,
        page: Int = 1,
        pageSize: Int = 20,
        sort: String? = null,
        recommendationId: String? = null,
    ): Result<WalletAdsResult>

    /**
     * Takes the same serviceType and ad ids that applyWalletService later receives, so a price can
     * be shown before applying.
     */
    suspend fun getWalletPricing(
        serviceType: String,
        adIds: List<Long>,
    ): Result<WalletPricingResult>

    suspend fun applyWalletService(
        serviceType: String,
        adIds: List<Long>,
        periodDays: Int,
    ): Result<WalletApplyResult>

    /**
     * Paging here uses a cursor instead of page numbers: next is the value returned in
     * MyAdsResult.next of the previous page.
     */
    suspend fun getMyAds(
        filters: MyAdsFilters?,
        next: String?,
    ): Result<MyAdsResult>

    /**
     * Unlike the calls above, these return values directly, not wrapped in Result.
     */
    fun getFilters(): MyAdsFilters
    fun saveFilter(filters: MyAdsFilters)
    fun isInfoBannerDismissed(): Boolean
    fun setInfoBannerDismissed(dismissed: Boolean)

    suspend fun getOwnAdScore(adId: Long): Result<OwnAdScore>

    suspend fun getAdDescription(adId: Long): Result<String>

    suspend fun updateAdDescription(
        adId: Long,
        description: String,
    ): Result<Unit>

    suspend fun updateAdPrice(
        adId: Long,
        price: String,
    ): Result<Unit>

    suspend fun updateAdPhotos(
        adId: Long,
        photoIds: List<Long>,
    ): Result<Unit>

    suspend fun getAdPhotos(adId: Long): Result<List<AdPhoto>>

    /** Uploads the given photo bytes and returns the created [AdPhoto]. */
    suspend fun uploadAdPhoto(
        bytes: ByteArray,
        fileName: String,
    ): Result<AdPhoto>

    /**
     * Success may carry an undoToken that undoAction accepts to reverse this call.
     */
    suspend fun hideAds(adIds: List<Long>): Result<BulkActionResultData>

    suspend fun deleteAds(adIds: List<Long>): Result<BulkActionResultData>

    /**
     * Expired is separate from Error, so a token that is too old can be told apart from other
     * failures.
     */
    suspend fun undoAction(undoToken: String): Result<UndoResultData>
}
