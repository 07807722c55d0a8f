/*
 * Decodes a wallet's balance with kotlinx.serialization, carrying both the raw number and a
 * server-formatted string.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletDto(
    val balance: Double,
    @SerialName("balance_formatted") val balanceFormatted: String,
    val currency: String
)
