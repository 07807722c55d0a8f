/*
 * Decodes the recommended-actions promotion block; absent keys fall back to zero, empty text, an
 * empty list or null.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * "recommended_actions" tags this subtype in polymorphic JSON; the list reads from "actions" or
 * "recommendations".
 */
@Serializable
@SerialName("recommended_actions")
data class RecommendedActionsBlockDto(
    @SerialName("wallet_balance") val walletBalance: Double = 0.0,
    @SerialName("wallet_balance_formatted") val walletBalanceFormatted: String = "",
    @SerialName("actions") @JsonNames("recommendations") val recommendations: List<RecommendedActionItemDto> = emptyList(),
    @SerialName("ui_texts") val uiTexts: RecommendedActionsUiTextsDto? = null,
) : PromotionBlockDto()
