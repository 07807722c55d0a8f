/*
 * Decodes one JSON object holding two nested groups of texts.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sheet_pricing must be present, but a missing sheet_error falls back to SheetErrorTextsDto().
 */
@Serializable
data class WalletPricingUiTextsDto(
    @SerialName("sheet_pricing") val sheetPricing: SheetPricingTextsDto,
    @SerialName("sheet_error") val sheetError: SheetErrorTextsDto = SheetErrorTextsDto(),
)
