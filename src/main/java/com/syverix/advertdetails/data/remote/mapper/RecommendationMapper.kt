package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.RecommendationAdDto
import com.syverix.advertdetails.data.remote.dto.RecommendationPageDto
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd

class RecommendationMapper {

    /**
     * Keeps the order of dto.results.
     */
    fun mapToDomainList(dto: RecommendationPageDto): List<RecommendationAd> =
        dto.results.map { mapToDomain(it) }

    /**
     * A null title becomes an empty string and null labels an empty list. isChecked always starts
     * false, whatever the response holds.
     */
    fun mapToDomain(dto: RecommendationAdDto): RecommendationAd {
        return RecommendationAd(
            id = dto.id,
            title = dto.title ?: "",
            price = dto.price,
            priceDescription = dto.priceDescription,
            thumbUrl = dto.thumbUrl,
            imgCount = dto.imgCount,
            cityName = dto.cityName,
            inPremium = dto.inPremium,
            inTop = dto.inTop,
            isFavorite = dto.isFavorite,
            isChecked = false,
            viewType = dto.viewType.toViewType(),
            labels = dto.labels?.map { it.mapToLabel() } ?: emptyList(),
            reviewsSummary = dto.reviewsSummary?.toDomain()
        )
    }
}
