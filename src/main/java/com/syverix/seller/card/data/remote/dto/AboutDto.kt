package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The "about" tab: portfolio rows and a free-text description, each optional.
 */
@Serializable
data class AboutDto(
    val portfolio: List<PortfolioItemDto>? = null,
    val description: DescriptionDto? = null,
)
