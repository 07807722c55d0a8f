package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Texts of the wallet pricing sheet; any of them may be absent.
 */
@Serializable
data class SheetPricingTextsDto(
    val title: String? = null,
    val subtitle: String? = null,
    @SerialName("discount_label") val discountLabel: String? = null,
    @SerialName("row_ads_count") val rowAdsCount: String? = null,
    @SerialName("row_duration") val rowDuration: String? = null,
    @SerialName("row_balance") val rowBalance: String? = null,
    @SerialName("row_total") val rowTotal: String? = null,
    @SerialName("button_pay") val buttonPay: String? = null,
    @SerialName("button_topup") val buttonTopup: String? = null,
    @SerialName("insufficient_funds_message") val insufficientFundsMessage: String? = null,
)
