/*
 * Converts advert-detail block DTOs from the remote layer into domain AdvertDetailBlock values.
 * mapToDomain picks one per-block mapper by the DTO's runtime type. Each mapper copies fields
 * across, replaces missing strings with "", and derives flags from string codes. Nested parts such
 * as gallery, stats, price, contacts and suggestions go through the top-level functions in
 * BlockMapperKt. The class keeps no state, and a block becomes null only when it is unknown or is
 * a video block without a url, so callers must filter nulls.
 */
package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.AdvertBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertCategoryBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertCreditButtonBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertDescriptionBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertExternalVideoBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertFeaturesBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertHeaderBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertImeiBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertJobsHeaderBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertLocationBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertSellerBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertVinBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertWriteToSellerBlockDto
import com.syverix.advertdetails.data.remote.dto.AskwireAnalysisBlockDto
import com.syverix.advertdetails.data.remote.dto.AskwireTopBlockDto
import com.syverix.advertdetails.data.remote.dto.UnknownBlockDto
import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.AskwareType
import com.syverix.advertdetails.domain.model.common.ImeiFeature

class BlockMapper {

    /**
     * The when has no else branch, so it compiles only while every block DTO subtype has a branch
     * here; a new subtype needs its own mapper. The result is nullable because of UnknownBlockDto
     * and because mapVideo can return null.
     */
    fun mapToDomain(dto: AdvertBlockDto): AdvertDetailBlock? = when (dto) {
        is AdvertHeaderBlockDto -> mapHeader(dto)
        is AdvertJobsHeaderBlockDto -> mapJobsHeader(dto)
        is AdvertSellerBlockDto -> mapSeller(dto)
        is AdvertFeaturesBlockDto -> mapFeatures(dto)
        is AdvertDescriptionBlockDto -> mapDescription(dto)
        is AdvertLocationBlockDto -> mapLocation(dto)
        is AdvertVinBlockDto -> mapVin(dto)
        is AdvertImeiBlockDto -> mapImei(dto)
        is AdvertExternalVideoBlockDto -> mapVideo(dto)
        is AdvertCreditButtonBlockDto -> mapCreditButton(dto)
        is AskwireAnalysisBlockDto -> mapAskwareAnalytics(dto)
        is AskwireTopBlockDto -> mapAskwareTop(dto)
        is AdvertCategoryBlockDto -> mapCategory(dto)
        is AdvertWriteToSellerBlockDto -> mapWriteToSeller(dto)
        is UnknownBlockDto -> null
    }

    fun mapHeader(dto: AdvertHeaderBlockDto) = AdvertDetailBlock.Header(
        gallery = dto.gallery.map(::mapToGalleryItem),
        stats = mapToStats(dto.stats),
        price = mapToPrice(dto.price),
        description = mapToShortDescription(dto.description),
        virtualTour = dto.virtualTour
    )

    fun mapJobsHeader(dto: AdvertJobsHeaderBlockDto) = AdvertDetailBlock.JobsHeader(
        stats = mapToStats(dto.stats),
        price = mapToPrice(dto.price),
        description = mapToShortDescription(dto.description)
    )

    /**
     * authorId falls back to -1 when it is absent or not an integer, so "42" gives 42 and "42a"
     * gives -1. The two badge flags ignore case, matching how toBadge reads the same codes. An
     * empty sendComplain both disables complaints and leaves complainText empty.
     */
    fun mapSeller(dto: AdvertSellerBlockDto) = AdvertDetailBlock.Seller(
        authorId = dto.authorId?.toIntOrNull() ?: -1,
        sellerName = dto.name ?: "",
        isVerified = dto.badges.any { it.equals("verify", ignoreCase = true) },
        isEMongoliaShown = dto.badges.any { it.equals("e_mongolia", ignoreCase = true) },
        isOnline = dto.isOnline,
        memberSinceLabel = dto.memberSinceLabel ?: "",
        activeAdsCount = dto.activeAdsCount ?: "",
        logoUrl = dto.logo?.url,
        logoBrandColor = dto.logo?.brandColor,
        badges = dto.badges.map(String::toBadge),
        advertNumber = dto.advertNumber,
        contactChannels = dto.contact?.channels?.map(::mapToContactChannel) ?: emptyList(),
        canComplain = !dto.sendComplain.isNullOrEmpty(),
        complainText = dto.sendComplain ?: ""
    )

    fun mapFeatures(dto: AdvertFeaturesBlockDto) = AdvertDetailBlock.Features(
        items = dto.items.map(::mapToFeatureItem),
        collapsedLimit = dto.collapsedLimit
    )

    /**
     * A null key or value is stored as "". associate keeps the last entry for a repeated key, so
     * two entries with null keys collapse into one "" entry holding the later value.
     */
    fun mapDescription(dto: AdvertDescriptionBlockDto) = AdvertDetailBlock.Description(
        originalText = dto.text ?: "",
        translations = dto.translations?.associate { (it.key ?: "") to (it.value ?: "") } ?: emptyMap(),
        collapsedLimit = dto.collapsedLimit
    )

    /**
     * The zoom level is passed on as the radius, converted to Float.
     */
    fun mapLocation(dto: AdvertLocationBlockDto) = AdvertDetailBlock.Location(
        title = dto.title ?: "",
        address = dto.description ?: "",
        latitude = dto.location.lat,
        longitude = dto.location.lng,
        radius = dto.location.zoom.toFloat(),
        isApproximate = dto.location.approximate
    )

    fun mapVin(dto: AdvertVinBlockDto) = AdvertDetailBlock.Vin(
        vinVerified = dto.vinVerified,
        vinNumber = dto.description ?: ""
    )

    /**
     * This check is case-sensitive, unlike the seller badges: "verify" gives true, while "Verify"
     * or a null status gives false.
     */
    fun mapImei(dto: AdvertImeiBlockDto) = AdvertDetailBlock.Imei(
        imeiVerified = dto.imeiVerifiedStatus == "verify",
        title = dto.title ?: "",
        features = dto.feature.map { ImeiFeature(it.label ?: "", it.value ?: "") }
    )

    /**
     * A missing url drops the block. Otherwise the url is reduced to a video id.
     */
    fun mapVideo(dto: AdvertExternalVideoBlockDto): AdvertDetailBlock.Video? =
        dto.url?.let { AdvertDetailBlock.Video(extractYoutubeVideoId(it)) }

    /**
     * isZeelme needs an exact, case-sensitive match on type. creditUrl stays nullable, while the
     * text fields default to "".
     */
    fun mapCreditButton(dto: AdvertCreditButtonBlockDto) = AdvertDetailBlock.CreditButton(
        isZeelme = dto.type == "zeelme",
        title = dto.title ?: "",
        creditUrl = dto.url,
        monthlyPayment = dto.subtitle ?: ""
    )

    /**
     * mapAskwareAnalytics and mapAskwareTop build the same AskwareAnalytics block from the same
     * fields and differ only in the type tag.
     */
    fun mapAskwareAnalytics(dto: AskwireAnalysisBlockDto) = AdvertDetailBlock.AskwareAnalytics(
        type = AskwareType.ASK_WARE_ANALYTICS,
        title = dto.title ?: "",
        subtitle = dto.description ?: "",
        buttonText = dto.button ?: ""
    )

    fun mapAskwareTop(dto: AskwireTopBlockDto) = AdvertDetailBlock.AskwareAnalytics(
        type = AskwareType.ASK_WIRE_TOP,
        title = dto.title ?: "",
        subtitle = dto.description ?: "",
        buttonText = dto.button ?: ""
    )

    fun mapCategory(dto: AdvertCategoryBlockDto) = AdvertDetailBlock.Category(
        title = dto.title ?: "",
        description = dto.description ?: "",
        url = dto.url ?: ""
    )

    fun mapWriteToSeller(dto: AdvertWriteToSellerBlockDto) = AdvertDetailBlock.WriteToSeller(
        title = dto.title ?: "",
        subtitle = dto.subtitle ?: "",
        suggestions = dto.suggestions?.map(::mapToSuggestion) ?: emptyList(),
        sellerId = dto.sellerId ?: ""
    )

    // Returns the YouTube video id from the url, or the url itself when no pattern matches.
    fun extractYoutubeVideoId(url: String): String {
        // Patterns are tried in this order, and the first match wins. Group 1 takes only letters,
        // digits, '_' and '-', so query parts are cut off.
        val patterns = listOf(
            """youtube\.com/watch\?v=([a-zA-Z0-9_-]+)""".toRegex(),
            """youtu\.be/([a-zA-Z0-9_-]+)""".toRegex(),
            """youtube\.com/embed/([a-zA-Z0-9_-]+)""".toRegex()
        )
        return patterns.firstNotNullOfOrNull { pattern ->
            pattern.find(url)?.groupValues?.getOrNull(1)
        } ?: url
    }
}
