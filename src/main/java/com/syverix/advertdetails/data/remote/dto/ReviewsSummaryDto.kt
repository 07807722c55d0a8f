/*
 * Decodes a reviews summary from snake_case JSON keys, falling back to a zero rating and empty
 * label when absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewsSummaryDto(
    @SerialName("average_rating") val averageRating: Float = 0f,
    @SerialName("total_reviews_label") val totalReviewsLabel: String = "",
)
