package com.syverix.sellercabinet.data.remote.dto.myads

import com.syverix.sellercabinet.data.remote.dto.filters.FiltersDto
import com.syverix.sellercabinet.data.remote.dto.filters.SortingDto
import com.syverix.sellercabinet.data.remote.dto.vas.VasRecommendationsSectionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Объявления продавца с пэджем (count, next) и ui_texts. */
@Serializable
data class MyAdsResponseDto(
    val count: Int,
    val next: String? = null,
    val results: List<MyAdDto>? = null,
    val sorting: SortingDto? = null,
    val filters: FiltersDto? = null,
    @SerialName("package_section") val packageSection: PackageSectionDto? = null,
    val config: MyAdsConfigDto? = null,
    @SerialName("ui_texts") val uiTexts: UiTextsDto? = null,
    @SerialName("vas_recommendations") val vasRecommendations: VasRecommendationsSectionDto? = null,
    @SerialName("seller_score") val sellerScore: SellerScoreDto? = null
)
