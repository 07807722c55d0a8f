/*
 * Serializable ad details holding a description, images, listing score data and score paywall
 * options, with the paywall list typed as the promotion package's WalletServiceDto.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import com.syverix.sellercabinet.data.remote.dto.promotion.WalletServiceDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when any key is absent; snake_case JSON
 * keys map to properties through SerialName.
 */
@Serializable
data class AdDetailsLiteDto(
    val description: String? = null,
    val images: List<AdImageLiteDto> = emptyList(),
    @SerialName("listing_score") val listingScore: ListingScoreDto? = null,
    @SerialName("score_ui_texts") val scoreUiTexts: Map<String, String>? = null,
    @SerialName("score_paywall_options") val scorePaywallOptions: List<WalletServiceDto> = emptyList(),
)
