/*
 * Holds one profile review entry decoded from JSON by kotlinx.serialization, with snake_case keys
 * mapped to camelCase properties and two nested objects decoded as their own DTO types.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to 0, an empty string, an empty list or
 * null instead of failing. The nullable fields stay null when absent, which keeps "not sent" apart
 * from false or 0.
 */
@Serializable
data class ProfileReviewItemDto(
    @SerialName("lead_id") val leadId: Int = 0,
    @SerialName("ad_id") val adId: Int = 0,
    @SerialName("ad_title") val adTitle: String = "",
    @SerialName("ad_image_url") val adImageUrl: String? = null,
    @SerialName("executor_name") val executorName: String = "",
    @SerialName("date_label") val dateLabel: String = "",
    val channel: ContactChannelDto? = null,
    @SerialName("deal_occurred") val dealOccurred: Boolean? = null,
    @SerialName("publish_status") val publishStatus: String? = null,
    val rating: Int? = null,
    val tags: List<String> = emptyList(),
    val comment: String? = null,
    @SerialName("seller_reply") val sellerReply: ProfileSellerReplyDto? = null,
)
