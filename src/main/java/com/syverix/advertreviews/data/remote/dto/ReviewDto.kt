/*
 * Holds one review decoded from JSON by kotlinx.serialization, mapping the snake_case keys to
 * Kotlin properties.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key still decodes; rating, comment, seller reply and
 * reaction menu default to null, which keeps "absent" apart from an empty list or blank text.
 */
@Serializable
data class ReviewDto(
    @SerialName("id") val id: Int = 0,
    @SerialName("author_name") val authorName: String = "",
    @SerialName("date_label") val dateLabel: String = "",
    @SerialName("rating") val rating: Int? = null,
    @SerialName("deal_occurred") val dealOccurred: Boolean = false,
    @SerialName("deal_label") val dealLabel: String = "",
    @SerialName("tags") val tags: List<String> = emptyList(),
    @SerialName("comment") val comment: String? = null,
    @SerialName("seller_reply") val sellerReply: SellerReplyDto? = null,
    @SerialName("reaction_menu") val reactionMenu: List<ReactionMenuItemDto>? = null,
)
