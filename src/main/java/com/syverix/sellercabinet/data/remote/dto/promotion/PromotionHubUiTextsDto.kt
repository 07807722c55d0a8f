/*
 * Holds the promotion screen texts from the "screen_promotion" JSON key, which is required because
 * it has no default.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionHubUiTextsDto(
    @SerialName("screen_promotion") val screenPromotion: ScreenPromotionTextsDto
)
