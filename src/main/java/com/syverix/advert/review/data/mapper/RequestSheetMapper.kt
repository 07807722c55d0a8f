/*
 * Builds a review request sheet from its DTO by checking the required fields first, then filtering
 * places, normalizing the advert text and image, and attaching an optional promo through
 * PromoMapper.
 */
package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.RequestSheetDto
import com.syverix.advert.review.domain.model.ReviewRequestSheet
import com.syverix.advert.review.domain.model.ReviewSheetAdvert
import com.syverix.advert.review.domain.model.ReviewSheetPlace
import com.syverix.advert.review.domain.model.ReviewSheetUiTexts

/**
 * Translates wire DTOs into domain types.
 *
 * Returns null when the payload is not actionable enough to render (missing ids, missing or blank
 * title or ctaYes).
 */
object RequestSheetMapper {
    fun toDomain(dto: RequestSheetDto): ReviewRequestSheet? {
        // The first missing value returns null, so later fields are never inspected.
        val leadId = dto.leadId ?: return null
        val advert = dto.advert ?: return null
        val adId = advert.adId ?: return null

        val uiTexts = dto.uiTexts ?: return null
        val title = uiTexts.title?.takeIf { it.isNotBlank() } ?: return null
        val ctaYes = uiTexts.ctaYes?.takeIf { it.isNotBlank() } ?: return null

        // Places that fromApi maps to UNKNOWN are dropped, so the result can be empty even when
        // the DTO lists places.
        val places = dto.places.map { ReviewSheetPlace.fromApi(it) }.filter { it != ReviewSheetPlace.UNKNOWN }
        val excludeIds = dto.listingExcludeRubricIds

        // Missing owner, subtitle and lastContact become empty strings, and the image is kept only
        // when isValidUrl accepts it.
        val infoAdvert = ReviewSheetAdvert(
            adId = adId,
            owner = advert.owner.orEmpty(),
            subtitle = advert.subtitle.orEmpty(),
            lastContact = advert.lastContact.orEmpty(),
            imageUrl = advert.image?.takeIf { it.isValidUrl() },
        )

        // ctaNo is passed on without the blank check applied to title and ctaYes.
        val uiTextsDomain = ReviewSheetUiTexts(
            title = title,
            ctaYes = ctaYes,
            ctaNo = uiTexts.ctaNo,
        )

        val promo = dto.promo?.let(PromoMapper::toDomain)

        return ReviewRequestSheet(
            leadId = leadId,
            places = places,
            listingExcludeRubricIds = excludeIds,
            advert = infoAdvert,
            uiTexts = uiTextsDomain,
            promo = promo,
        )
    }
}
