/*
 * Decodes a reviews summary with a rating, labels and an optional nested info sheet, all read from
 * snake_case keys.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing averageRating stays null, which keeps it distinct from a real zero.
 */
@Serializable
data class ReviewsSummaryDto(
    @SerialName("average_rating") val averageRating: Float? = null,
    @SerialName("total_reviews_label") val totalReviewsLabel: String = "",
    @SerialName("rating_description") val ratingDescription: String = "",
    @SerialName("info_link_text") val infoLinkText: String? = null,
    @SerialName("info_bottom_sheet") val infoBottomSheet: ReviewsInfoSheetDto? = null,
)
