/*
 * Nullable wallet fields decoded from JSON; the textual balance arrives under the balance_str key.
 */
package com.syverix.publishpromo.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletDto(
    val balance: Double? = null,
    val currency: String? = null,
    @SerialName("balance_str")
    val balanceStr: String? = null,
)
