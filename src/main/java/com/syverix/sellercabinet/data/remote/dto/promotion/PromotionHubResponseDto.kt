/*
 * Decoded promotion hub payload: blocks go through a custom serializer, and either field is null
 * when its JSON key is absent.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionHubResponseDto(
    @Serializable(with = PromotionBlocksSerializer::class)
    val blocks: List<PromotionBlockDto>? = null,

    @SerialName("ui_texts")
    val uiTexts: PromotionHubUiTextsDto? = null
)
