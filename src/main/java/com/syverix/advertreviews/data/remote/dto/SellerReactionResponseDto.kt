/*
 * Decoded seller reaction reply; the JSON key review_id maps to reviewId, and absent keys take the
 * declared defaults.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellerReactionResponseDto(
    @SerialName("review_id")
    val reviewId: Int = 0,
    val type: String? = null,
    val text: String = ""
)
