/*
 * Decodes a whole wallet pricing response in one step, with nested serializable DTOs, including
 * WalletDto, making up its parts.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import com.syverix.sellercabinet.data.remote.dto.NumberFormatDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so JSON that lacks any of these keys makes decoding fail.
 */
@Serializable
data class WalletPricingResponseDto(
    val service: WalletServiceInfoDto,
    val wallet: WalletDto,
    @SerialName("ad_count") val adCount: Int,
    val periods: List<PricingPeriodDto>,
    @SerialName("ui_texts") val uiTexts: WalletPricingUiTextsDto,
    @SerialName("number_format") val numberFormat: NumberFormatDto
)
