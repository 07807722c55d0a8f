/*
 * Adapts the seller-cabinet repository interface onto SellerCabinetApi, forwarding arguments and
 * returning the API's DTOs unchanged in most methods. A few methods reshape data on the way. Photo
 * upload wraps raw bytes in a multipart form, and wallet pricing joins ad ids into one
 * comma-separated string. The two apply methods catch Ktor's 4xx ClientRequestException and turn
 * chosen statuses into response DTOs, decoded from the error body with sellerCabinetJson. Callers
 * of those methods must therefore inspect the returned success and code fields, not only rely on
 * exceptions. The class holds no state besides the api reference.
 */
package com.syverix.sellercabinet.data.repository.remote

import com.syverix.sellercabinet.data.network.sellerCabinetJson
import com.syverix.sellercabinet.data.remote.api.SellerCabinetApi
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
import com.syverix.sellercabinet.data.remote.dto.requests.AdPartialUpdateRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.BulkActionRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.PackageApplyRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.UndoRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.WalletApplyRequestDto
import com.syverix.sellercabinet.domain.model.ResponseCode
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

class SellerCabinetRemoteRepositoryImpl(
    private val api: SellerCabinetApi
) : SellerCabinetRemoteRepository {

    /**
     * Sends one form part named "img" whose content type is always declared as image/jpeg. The
     * caller's fileName is placed between double quotes in the Content-Disposition header.
     */
    override suspend fun uploadAdPhoto(bytes: ByteArray, fileName: String): UploadedPhotoDto {
        val content = MultiPartFormDataContent(
            parts = formData {
                append("img", bytes, Headers.build {
                    append(HttpHeaders.ContentType, "image/jpeg")
                    append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                })
            }
        )
        return api.uploadAdPhoto(content)
    }

    /**
     * The same query map feeds both listing calls; the only difference is the response DTO the API
     * returns.
     */
    override suspend fun getMyAds(query: Map<String, String>): MyAdsResponseDto {
        return api.getMyAds(query)
    }

    override suspend fun getMyAdsPage(query: Map<String, String>): MyAdsPaginationResponseDto {
        return api.getMyAdsPage(query)
    }

    override suspend fun getPromotionHub(): PromotionHubResponseDto {
        return api.getPromotionHub()
    }

    /**
     * Page, page size and the optional sort value reach the API exactly as given, with no defaults
     * or range checks here.
     */
    override suspend fun getPackageAds(
        packageId: Long,
        page: Int,
        pageSize: Int,
        sort: String?,
    ): PackageAdsResponseDto {
        return api.getPackageAds(packageId, page, pageSize, sort)
    }

    override suspend fun applyPackage(
        packageId: Long,
        adIds: List<Long>,
        overLimitAction: String?,
    ): PackageApplyResponseDto {
        // Error statuses map differently. 402 decodes the body, or returns a failed DTO with
        // INSUFFICIENT_FUNDS if decoding fails. 409 decodes with no fallback, so a malformed body
        // throws the decoding error instead of e. 400 decodes or rethrows the original exception.
        // Any other 4xx rethrows e.
        return try {
            api.applyPackage(
                packageId = packageId,
                request = PackageApplyRequestDto(
                    adIds = adIds,
                    overLimitAction = overLimitAction,
                )
            )
        } catch (e: ClientRequestException) {
            // The body is read once, before branching, so every status branch works from the same
            // text.
            val bodyText = e.response.bodyAsText()
            val status = e.response.status
            when (status) {
                HttpStatusCode.PaymentRequired -> runCatching {
                    val json = sellerCabinetJson
                    json.decodeFromString(PackageApplyResponseDto.serializer(), json.serializersModule.let { bodyText })
                }.getOrElse {
                    PackageApplyResponseDto(success = false, code = ResponseCode.INSUFFICIENT_FUNDS.value)
                }
                HttpStatusCode.Conflict -> {
                    val json = sellerCabinetJson
                    json.decodeFromString(PackageApplyResponseDto.serializer(), json.serializersModule.let { bodyText })
                }
                HttpStatusCode.BadRequest -> {
                    val json = sellerCabinetJson
                    runCatching {
                        json.decodeFromString(PackageApplyResponseDto.serializer(), json.serializersModule.let { bodyText })
                    }.getOrElse { throw e }
                }
                else -> throw e
            }
        }
    }

    override suspend fun getWalletAds(
        serviceType: String,
        page: Int,
        pageSize: Int,
        sort: String?,
        recommendationId: String?,
    ): WalletAdsResponseDto {
        return api.getWalletAds(serviceType, page, pageSize, sort, recommendationId)
    }

    override suspend fun getWalletPricing(
        serviceType: String,
        adIds: List<Long>,
    ): WalletPricingResponseDto {
        // The ids are joined into one parameter, so [5, 12] becomes "5,12", and an empty list
        // sends an empty string.
        return api.getWalletPricing(serviceType, adIds.joinToString(","))
    }

    override suspend fun partialUpdateAd(
        adId: Long,
        price: String?,
        description: String?,
        images: List<Long>?
    ) {
        // All three optional fields travel in one request DTO. Nothing is returned, so the
        // server's response is not passed on to the caller.
        api.partialUpdateAd(
            adId = adId,
            request = AdPartialUpdateRequestDto(
                price = price,
                description = description,
                images = images,
            )
        )
    }

    override suspend fun getAdDescription(adId: Long): String {
        // A null description comes back as an empty string, so callers cannot tell "absent" from
        // "blank".
        return api.getAdDetailsLite(adId).description.orEmpty()
    }

    /**
     * Each of these three methods issues its own getAdDetailsLite request, so fetching description
     * and images separately costs two calls where getAdDetails costs one.
     */
    override suspend fun getAdImages(adId: Long): List<AdImageLiteDto> {
        return api.getAdDetailsLite(adId).images
    }

    override suspend fun getAdDetails(adId: Long): AdDetailsLiteDto {
        return api.getAdDetailsLite(adId)
    }

    override suspend fun applyWalletService(
        serviceType: String,
        adIds: List<Long>,
        periodDays: Int,
    ): WalletApplyResponseDto {
        return try {
            api.applyWalletService(
                WalletApplyRequestDto(
                    serviceType = serviceType,
                    adIds = adIds,
                    periodDays = periodDays,
                )
            )
        } catch (e: ClientRequestException) {
            // Only 402 is converted into a result here; every other client error propagates
            // unchanged.
            if (e.response.status != HttpStatusCode.PaymentRequired) throw e
            runCatching {
                val json = sellerCabinetJson
                // Reading the body sits inside runCatching, so a failure while reading also yields
                // the INSUFFICIENT_FUNDS fallback.
                val bodyText = e.response.bodyAsText()
                json.decodeFromString(WalletApplyResponseDto.serializer(), json.serializersModule.let { bodyText })
            }.getOrElse {
                WalletApplyResponseDto(success = false, code = ResponseCode.INSUFFICIENT_FUNDS.value)
            }
        }
    }

    /**
     * Hide and delete send the same BulkActionRequestDto shape and differ only in the endpoint
     * called.
     */
    override suspend fun hideAds(adIds: List<Long>): BulkActionResponseDto {
        return api.hideAds(BulkActionRequestDto(adIds = adIds))
    }

    override suspend fun deleteAds(adIds: List<Long>): BulkActionResponseDto {
        return api.deleteAds(BulkActionRequestDto(adIds = adIds))
    }

    /**
     * The token is wrapped in UndoRequestDto, and the server's UndoResponseDto is returned as is.
     */
    override suspend fun undoAction(undoToken: String): UndoResponseDto {
        return api.undoAction(UndoRequestDto(undoToken = undoToken))
    }
}
