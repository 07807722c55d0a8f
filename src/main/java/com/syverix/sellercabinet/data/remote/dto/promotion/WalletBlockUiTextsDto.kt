/*
 * Holds optional labels for the wallet balance block, read from snake_case JSON keys.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that omits any key still decodes.
 */
@Serializable
data class WalletBlockUiTextsDto(
    @SerialName("section_title") val sectionTitle: String? = null,
    @SerialName("balance_label") val balanceLabel: String? = null,
    @SerialName("button_top_up") val buttonTopUp: String? = null
)
