/*
 * kotlinx.serialization model of one seller item, with three snake_case JSON keys mapped to
 * camelCase properties through SerialName.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Id, title and price must be present when decoding; an omitted nullable field becomes null, and
 * an omitted is_negotiable becomes false.
 */
@Serializable
data class SellerItemDto(
    val id: Int,
    val title: String,
    val price: String,
    @SerialName("image_url") val imageUrl: String? = null,
    val promotion: PromotionDto? = null,
    val salary: String? = null,
    @SerialName("is_negotiable") val isNegotiable: Boolean = false,
    @SerialName("reviews_summary") val reviewsSummary: ReviewsSummaryDto? = null
)
