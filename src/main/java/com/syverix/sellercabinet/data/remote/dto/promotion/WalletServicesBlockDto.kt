/*
 * Decodes a promotion block that carries a list of wallet services and optional section texts;
 * missing keys decode as an empty list or null.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a PromotionBlockDto is decoded polymorphically, the type discriminator value
 * "wallet_services" selects this class.
 */
@Serializable
@SerialName("wallet_services")
data class WalletServicesBlockDto(
    @SerialName("services")    val services: List<WalletServiceDto> = emptyList(),
    @SerialName("ui_texts")    val uiTexts: WalletServicesBlockUiTextsDto? = null,
) : PromotionBlockDto()
