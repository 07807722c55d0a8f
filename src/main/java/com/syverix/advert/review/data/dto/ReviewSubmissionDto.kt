/*
 * Body for submitting a review: lead id and occurred are required, while rating, reasons and
 * comment may be null.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ReviewSubmissionDto(
    @SerializedName("lead_id") val leadId: Int,
    @SerializedName("occurred") val occurred: String,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("reasons") val reasons: List<String>?,
    @SerializedName("comment") val comment: String?,
)
