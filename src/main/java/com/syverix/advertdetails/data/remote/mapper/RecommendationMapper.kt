package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.RecommendationAdDto
import com.syverix.advertdetails.data.remote.dto.RecommendationPageDto
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd

class RecommendationMapper {

    /**
     * Delegates each result to mapToDomain, so an empty results list yields an empty list.
     */
    fun mapToDomainList(dto: RecommendationPageDto): List<RecommendationAd> =
        dto.results.map { mapToDomain(it) }

    /**
     * A null title becomes an empty string and null labels an empty list. isViewed always starts
     * false, whatever the response holds.
     */
    fun mapToDomain(dto: RecommendationAdDto): RecommendationAd {
        // A view type that matches none of the known names becomes UNKNOWN. A missing reviews
        // summary stays null. Price and image count are copied from the differently named
        // priceDescription and imgCount fields.
        return RecommendationAd(
            id = dto.id,
            title = dto.title ?: "",
            price = dto.price,
            priceShort = dto.priceDescription,
            thumbUrl = dto.thumbUrl,
            imagesCount = dto.imgCount,
            cityName = dto.cityName,
            isInPremium = dto.inPremium,
            isInTop = dto.inTop,
            isFavorite = dto.isFavorite,
            isViewed = false,
            viewType = dto.viewType.toViewType(),
            labels = dto.labels?.map { it.mapToLabel() } ?: emptyList(),
            reviewsSummary = dto.reviewsSummary?.toDomain()
        )
    }
}
