/*
 * Decodes a review summary; every field has a default, so absent keys still decode, and state uses
 * the JSON key "state".
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewsSummaryDto(
    @SerialName("average_rating") val averageRating: Float = 0f,
    @SerialName("total_reviews_label") val totalReviewsLabel: String = "",
    val state: String? = null
)
