/*
 * Implements the seller cabinet repository by calling the remote API, turning its DTOs into domain
 * models through the mapper, and reporting outcomes as Result values. The ads list is wrapped in a
 * retry helper and is paged either from filters or from the server's next query. Every other
 * remote call runs once inside runCatching, which rethrows coroutine cancellation. Promotion and
 * bulk actions turn response flags and codes into sealed outcomes. Filters and the info banner
 * flag are read and written synchronously through the local repository and app preferences.
 */
package com.syverix.sellercabinet.data.repository

import com.syverix.sellercabinet.data.remote.mapper.SellerCabinetMapper
import com.syverix.sellercabinet.data.repository.local.SellerCabinetLocalRepository
import com.syverix.sellercabinet.data.repository.remote.SellerCabinetRemoteRepository
import com.syverix.sellercabinet.domain.model.ResponseCode
import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters
import com.syverix.sellercabinet.domain.model.myads.AdPhoto
import com.syverix.sellercabinet.domain.model.myads.OwnAdScore
import com.syverix.sellercabinet.domain.model.promotion.PromotionHubResponse
import com.syverix.sellercabinet.domain.repository.AppPreferences
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.myads.BulkActionResultData
import com.syverix.sellercabinet.domain.repository.myads.MyAdsResult
import com.syverix.sellercabinet.domain.repository.myads.UndoResultData
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.decodeURLQueryComponent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException

/**
 * Extracts a number from a display amount by dropping every character except digits, commas and
 * periods, then trimming separators at either end. Returns null when nothing numeric is left, as
 * for "free", or when the cleaned text still does not parse as a double.
 */
fun String.parseFormattedAmount(): Double? {
    val normalized = replace(Regex("[^0-9,.]"), "")
        .trim(',', '.')

    if (normalized.isEmpty()) return null

    // With both separators present the comma is taken as a thousands separator, otherwise as the decimal one.
    val cleaned = if (normalized.contains(',') && normalized.contains('.')) {
        // Example: "1,234.50 USD" becomes "1,234.50" and then "1234.50", giving 1234.5.
        normalized.replace(",", "")
    } else {
        // Example: "12,50" becomes "12.50", giving 12.5, while several periods such as "1.234.567"
        // stay as they are and parse to null.
        normalized.replace(',', '.')
    }

    return cleaned.toDoubleOrNull()
}

/**
 * Keeps no state of its own; each method delegates to one of the four injected collaborators.
 */
class SellerCabinetRepositoryImpl(
    private val remoteRepository: SellerCabinetRemoteRepository,
    private val mapper: SellerCabinetMapper,
    private val localRepository: SellerCabinetLocalRepository,
    private val appPreferences: AppPreferences,
) : SellerCabinetRepository {

    /**
     * Unlike the other remote calls, this one is retried. Cancellation is rethrown so that a
     * cancelled coroutine stops instead of becoming a failed Result. Any error left after the
     * retries becomes Result.failure.
     */
    override suspend fun getMyAds(filters: MyAdsFilters?, next: String?): Result<MyAdsResult> =
        try {
            Result.success(retryOnTransientFailure { myAdsRequest(next, filters) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /**
     * A null next means a fresh load, so the query is built from filters; otherwise the server's
     * next query string is parsed and sent back as it came.
     */
    private suspend fun myAdsRequest(next: String?, filters: MyAdsFilters?): MyAdsResult =
        if (next == null) {
            getMyAdsFirstPage(buildFirstPageQuery(filters))
        } else {
            getMyAdsNextPage(parseNextQuery(next))
        }

    /**
     * Runs [block] up to three times, waiting 200 ms and then 600 ms between attempts.
     * Cancellation, client errors and serialization errors are rethrown at once.
     */
    private suspend fun <T> retryOnTransientFailure(block: suspend () -> T): T {
        var lastError: Throwable? = null
        var delayMs = 200L
        // A successful attempt leaves the whole function through the non-local return inside
        // repeat.
        repeat(3) { attempt ->
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: ClientRequestException) {
                // Client errors (4xx responses) and undecodable bodies would fail the same way
                // again, so retrying them would only add delay.
                throw e
            } catch (e: SerializationException) {
                throw e
            } catch (e: Throwable) {
                lastError = e
                // After the third attempt the loop ends without waiting, and the last error is
                // thrown.
                if (attempt < 2) {
                    delay(delayMs)
                    // Trace: the first failure waits 200 ms and sets 600, and the second waits 600
                    // and sets 1800, which is never used.
                    delayMs = (delayMs * 3.0).toLong()
                }
            }
        }
        // lastError is only null if repeat ran no iterations, which a count of three rules out.
        throw lastError ?: IllegalStateException("retryOnTransientFailure exhausted without error")
    }

    /**
     * Always sends page 1, so a filtered reload restarts paging, and a null filters object yields
     * only that entry. Null values and empty lists are left out rather than sent blank. Lists are
     * joined with commas, so keys "a" and "b" give category=a,b.
     */
    internal fun buildFirstPageQuery(filters: MyAdsFilters?): Map<String, String> = buildMap {
        put("page", "1")
        filters?.statusKey?.let { put("status", it) }
        filters?.promotionKeys?.takeIf { it.isNotEmpty() }?.let { put("promotion", it.joinToString(",")) }
        filters?.categoryKeys?.takeIf { it.isNotEmpty() }?.let { put("category", it.joinToString(",")) }
        filters?.keyword?.let { put("keyword", it) }
        filters?.locationKeys?.takeIf { it.isNotEmpty() }?.let { put("location", it.joinToString(",")) }
        filters?.phone?.let { put("phone", it) }
        // toPlainString keeps prices out of exponent notation in the query.
        filters?.priceMin?.let { put("price_from", it.toBigDecimal().toPlainString()) }
        filters?.priceMax?.let { put("price_to", it.toBigDecimal().toPlainString()) }
        filters?.sortKey?.let { put("sort", it) }
    }

    /**
     * Turns a string such as "?page=2&keyword=red%20car" into page=2 and keyword=red car. Only
     * values are URL-decoded. Each pair splits at its first "=", so a value may contain more of
     * them. Blank segments from "&&" are dropped, and a repeated key keeps its last value. Each
     * pair needs an "=", because the destructuring reads two parts.
     */
    internal fun parseNextQuery(next: String): Map<String, String> =
        next.removePrefix("?")
            .split("&")
            .filter { it.isNotBlank() }
            .associate { pair ->
                val (k, v) = pair.split("=", limit = 2)
                k to v.decodeURLQueryComponent()
            }

    /**
     * Maps the full first-page response, where each optional section stays null when absent. A
     * missing results list yields no ads rather than an error.
     */
    internal suspend fun getMyAdsFirstPage(query: Map<String, String>): MyAdsResult {
        val dto = remoteRepository.getMyAds(query)
        return MyAdsResult(
            count = dto.count,
            next = dto.next,
            ads = dto.results.orEmpty().map { mapper.mapMyAd(it) },
            filters = dto.filters?.let { mapper.mapFilters(it) },
            sorting = dto.sorting?.let { mapper.mapSorting(it) },
            packageSection = dto.packageSection?.let { mapper.mapPackageSection(it) },
            config = dto.config?.let { mapper.mapMyAdsConfig(it) },
            uiTexts = dto.uiTexts?.let { mapper.mapUiTexts(it) },
            vasRecommendations = dto.vasRecommendations?.let { mapper.mapVasRecommendationsSection(it) },
            sellerScore = dto.sellerScore?.let { mapper.mapSellerScore(it) },
        )
    }

    /**
     * Later pages supply only count, next and ads, and the other MyAdsResult fields keep their
     * constructor defaults, so sections from the first page are not refreshed here.
     */
    internal suspend fun getMyAdsNextPage(query: Map<String, String>): MyAdsResult {
        val dto = remoteRepository.getMyAdsPage(query)
        return MyAdsResult(
            count = dto.count,
            next = dto.next,
            ads = dto.results.orEmpty().map { mapper.mapMyAd(it) },
        )
    }

    /**
     * runCatching would also catch coroutine cancellation, so onFailure rethrows it; this pattern
     * repeats in every remote method below. Blocks the mapper returns null for are dropped, and a
     * missing block list gives an empty one.
     */
    override suspend fun getPromotionHub(): Result<PromotionHubResponse> = runCatching {
        val dto = remoteRepository.getPromotionHub()
        PromotionHubResponse(
            blocks = dto.blocks.orEmpty().mapNotNull { mapper.mapPromotionBlock(it) },
            uiTexts = dto.uiTexts?.screenPromotion?.let { mapper.mapScreenPromotionTexts(it) },
        )
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * hasMore comes only from whether the response has a next link, while the caller chooses the
     * page number. Over-limit options default to empty when config or its options are missing. The
     * three sheet text groups are mapped from the same uiTexts object.
     */
    override suspend fun getPackageAds(
        packageId: Long,
        page: Int,
        pageSize: Int,
        sort: String?,
    ): Result<com.syverix.sellercabinet.domain.repository.promotion.PackageAdsResult> = runCatching {
        val dto = remoteRepository.getPackageAds(packageId, page, pageSize, sort)
        com.syverix.sellercabinet.domain.repository.promotion.PackageAdsResult(
            packageInfo = mapper.mapPackageApplyInfo(dto.packageInfo),
            count = dto.count,
            hasMore = dto.next != null,
            ads = dto.results.map { mapper.mapMyAd(it) },
            sorting = mapper.mapSorting(dto.sorting),
            overLimitOptions = dto.config?.overLimitOptions?.map { mapper.mapOverLimitOption(it) } ?: emptyList(),
            uiTexts = mapper.mapPackageApplyUiTexts(dto.uiTexts),
            confirmTexts = mapper.mapSheetConfirmApplyTexts(dto.uiTexts.sheetConfirmApply),
            limitExceededTexts = mapper.mapSheetLimitExceededTexts(dto.uiTexts.sheetLimitExceeded),
            errorTexts = mapper.mapSheetErrorTexts(dto.uiTexts.sheetError),
        )
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Branch order matters here. A response counts as applied only when success is set and both
     * appliedCount and packageInfo are present; otherwise the error code decides. Anything
     * unmatched, including success without those fields, becomes a generic Error.
     */
    override suspend fun applyPackage(
        packageId: Long,
        adIds: List<Long>,
        overLimitAction: String?,
    ): Result<com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult> = runCatching {
        val dto = remoteRepository.applyPackage(packageId, adIds, overLimitAction)

        if (dto.success && dto.appliedCount != null && dto.packageInfo != null) {
            com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult.Success(
                appliedCount = dto.appliedCount,
                slotsUsed = dto.packageInfo.slotsUsed,
                slotsTotal = dto.packageInfo.slotsTotal,
                slotsRemaining = dto.packageInfo.slotsRemaining,
            )
        } else if (ResponseCode.fromValue(dto.code) == ResponseCode.LIMIT_EXCEEDED) {
            // Reports how far the selection overshoots the free slots, with missing counts falling
            // back to 0 and the cost text to empty.
            com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult.LimitExceeded(
                selectedCount = dto.selectedCount ?: 0,
                slotsAvailable = dto.slotsAvailable ?: 0,
                extraCount = dto.extraCount ?: 0,
                extraCostFormatted = dto.extraCostFormatted.orEmpty(),
            )
        } else if (ResponseCode.fromValue(dto.code) == ResponseCode.INSUFFICIENT_FUNDS || ResponseCode.fromValue(dto.code) == ResponseCode.INSUFFICIENT_BALANCE) {
            // Both insufficient-funds codes map to this outcome. When required is absent it is
            // parsed from the formatted extra cost, so "1 250,00" gives 1250.0. It falls to 0.0 if
            // that text is absent or does not parse.
            com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult.InsufficientFunds(
                required = dto.required ?: dto.extraCostFormatted?.let { it.parseFormattedAmount() } ?: 0.0,
                requiredFormatted = dto.requiredFormatted ?: dto.extraCostFormatted.orEmpty(),
                balance = dto.balance ?: 0.0,
                balanceFormatted = dto.balanceFormatted.orEmpty(),
            )
        } else {
            com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult.Error("Unknown error")
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * recommendationId is passed to the remote call unchanged and may be null. An unrecognized
     * service type makes the mapper return null, and error() then throws, which runCatching
     * reports as a failed Result.
     */
    override suspend fun getWalletAds(
        serviceType: String,
        page: Int,
        pageSize: Int,
        sort: String?,
        recommendationId: String?,
    ): Result<com.syverix.sellercabinet.domain.repository.promotion.WalletAdsResult> = runCatching {
        val dto = remoteRepository.getWalletAds(serviceType, page, pageSize, sort, recommendationId)
        com.syverix.sellercabinet.domain.repository.promotion.WalletAdsResult(
            service = mapper.mapWalletServiceInfo(dto.service) ?: error("Unknown service type: ${dto.service.type}"),
            wallet = mapper.mapWallet(dto.wallet),
            count = dto.count,
            hasMore = dto.next != null,
            ads = dto.results.map { mapper.mapMyAd(it) },
            sorting = mapper.mapSorting(dto.sorting),
            uiTexts = mapper.mapScreenWalletApplyTexts(dto.uiTexts.screenWalletApply),
        )
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Prices the chosen ads for each period the response lists; an unknown service type fails the
     * same way as in getWalletAds.
     */
    override suspend fun getWalletPricing(
        serviceType: String,
        adIds: List<Long>,
    ): Result<com.syverix.sellercabinet.domain.repository.promotion.WalletPricingResult> = runCatching {
        val dto = remoteRepository.getWalletPricing(serviceType, adIds)
        com.syverix.sellercabinet.domain.repository.promotion.WalletPricingResult(
            service = mapper.mapWalletServiceInfo(dto.service) ?: error("Unknown service type: ${dto.service.type}"),
            wallet = mapper.mapWallet(dto.wallet),
            adCount = dto.adCount,
            periods = dto.periods.map { mapper.mapPricingPeriod(it) },
            uiTexts = mapper.mapSheetPricingTexts(dto.uiTexts.sheetPricing),
            errorTexts = mapper.mapSheetErrorTexts(dto.uiTexts.sheetError),
        )
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * The price text is sent as given, without parsing; the named argument leaves
     * partialUpdateAd's other parameters at their defaults.
     */
    override suspend fun updateAdPrice(adId: Long, price: String): Result<Unit> = runCatching {
        remoteRepository.partialUpdateAd(adId, price = price)
    }.onFailure { if (it is CancellationException) throw it }

    override suspend fun updateAdDescription(adId: Long, description: String): Result<Unit> = runCatching {
        remoteRepository.partialUpdateAd(adId, description = description)
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * A missing description is returned as an empty string, so a success never carries null.
     */
    override suspend fun getAdDescription(adId: Long): Result<String> = runCatching {
        remoteRepository.getAdDescription(adId).orEmpty()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Photos without a URL get an empty string rather than being dropped, so the list keeps its
     * order and all ids.
     */
    override suspend fun getAdPhotos(adId: Long): Result<List<AdPhoto>> = runCatching {
        remoteRepository.getAdImages(adId).map { dto ->
            AdPhoto(dto.id, dto.url.orEmpty(), dto.isFlatplan)
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * The upload takes no ad id, so photos reach an ad only when their ids are sent through
     * updateAdPhotos. The preview prefers the preview URL, then the full image URL, then an empty
     * string.
     */
    override suspend fun uploadAdPhoto(bytes: ByteArray, fileName: String): Result<AdPhoto> = runCatching {
        val dto = remoteRepository.uploadAdPhoto(bytes, fileName)
        AdPhoto(
            id = dto.id,
            previewUrl = dto.imagePreviewUrl ?: dto.imageUrl ?: "",
        )
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Sends the given id list as the ad's images in a single partial update.
     */
    override suspend fun updateAdPhotos(adId: Long, photoIds: List<Long>): Result<Unit> = runCatching {
        remoteRepository.partialUpdateAd(adId, images = photoIds)
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * When the details call returns null, the result still succeeds with no score, empty texts and
     * no paywall options. Services the mapper cannot map are dropped.
     */
    override suspend fun getOwnAdScore(adId: Long): Result<OwnAdScore> = runCatching {
        val dto = remoteRepository.getAdDetails(adId)
        OwnAdScore(
            score = dto?.listingScore?.let { mapper.mapListingScore(it) },
            uiTexts = dto?.scoreUiTexts.orEmpty(),
            paywallOptions = dto?.scorePaywallOptions.orEmpty().mapNotNull { mapper.mapWalletService(it) },
        )
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Branches like applyPackage, but success needs only appliedCount, and only INSUFFICIENT_FUNDS
     * is recognized. Missing amounts become 0.0 and missing texts become empty.
     */
    override suspend fun applyWalletService(
        serviceType: String,
        adIds: List<Long>,
        periodDays: Int,
    ): Result<com.syverix.sellercabinet.domain.repository.promotion.WalletApplyResult> = runCatching {
        val dto = remoteRepository.applyWalletService(serviceType, adIds, periodDays)

        if (dto.success && dto.appliedCount != null) {
            com.syverix.sellercabinet.domain.repository.promotion.WalletApplyResult.Success(
                appliedCount = dto.appliedCount,
                totalCharged = dto.totalCharged ?: 0.0,
                totalChargedFormatted = dto.totalChargedFormatted.orEmpty(),
                walletBalanceAfter = dto.walletBalanceAfter ?: 0.0,
                walletBalanceAfterFormatted = dto.walletBalanceAfterFormatted.orEmpty(),
            )
        } else if (ResponseCode.fromValue(dto.code) == ResponseCode.INSUFFICIENT_FUNDS) {
            com.syverix.sellercabinet.domain.repository.promotion.WalletApplyResult.InsufficientFunds(
                required = dto.required ?: 0.0,
                requiredFormatted = dto.requiredFormatted.orEmpty(),
                balance = dto.balance ?: 0.0,
                balanceFormatted = dto.balanceFormatted.orEmpty(),
            )
        } else {
            com.syverix.sellercabinet.domain.repository.promotion.WalletApplyResult.Error("Unknown error")
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * A successful hide returns the affected count and an undo token for undoAction. A false
     * success flag gives a Result.success that carries Error, not a failed Result.
     */
    override suspend fun hideAds(adIds: List<Long>): Result<BulkActionResultData> = runCatching {
        val dto = remoteRepository.hideAds(adIds)
        if (dto.success) {
            BulkActionResultData.Success(dto.affectedCount, dto.undoToken)
        } else {
            BulkActionResultData.Error("Failed to hide ads")
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Same shape as hideAds, with the undo token passed on exactly as returned.
     */
    override suspend fun deleteAds(adIds: List<Long>): Result<BulkActionResultData> = runCatching {
        val dto = remoteRepository.deleteAds(adIds)
        if (dto.success) {
            BulkActionResultData.Success(dto.affectedCount, dto.undoToken)
        } else {
            BulkActionResultData.Error("Failed to delete ads")
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Any unsuccessful undo is reported as Expired, whatever the reason, and a missing restored
     * count reads as 0.
     */
    override suspend fun undoAction(undoToken: String): Result<UndoResultData> = runCatching {
        val dto = remoteRepository.undoAction(undoToken)
        if (dto.success) {
            UndoResultData.Success(dto.restoredCount ?: 0)
        } else {
            UndoResultData.Expired
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Filters come from the local repository synchronously, with no network call.
     */
    override fun getFilters(): MyAdsFilters = localRepository.getCachedMyAdsFilters()

    override fun saveFilter(filters: MyAdsFilters) {
        localRepository.setCachedMyAdsFilters(filters)
    }

    override fun setInfoBannerDismissed(dismissed: Boolean) {
        appPreferences.setInfoBannerDismissed(dismissed)
    }

    override fun isInfoBannerDismissed(): Boolean = appPreferences.isInfoBannerDismissed()
}
