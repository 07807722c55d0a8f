package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO ответа с отзывами об объявлении
 */
@Serializable
data class AdvertReviewsResponseDto(
    val count      : Int                  = 0,
    val next       : String?              = null,
    val advert     : AdvertInfoDto        = AdvertInfoDto(),
    @SerialName("reviews_summary")
    val reviewsSummary : ReviewsSummaryDto = ReviewsSummaryDto(),
    val sorting    : SortingDto           = SortingDto(),
    val results    : List<ReviewDto>      = emptyList(),
    @SerialName("bottom_control")
    val bottomControl  : List<BottomControlDto>? = null,
)
