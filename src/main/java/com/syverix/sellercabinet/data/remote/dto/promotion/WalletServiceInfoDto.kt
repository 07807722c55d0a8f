/*
 * Decodes the same JSON keys as WalletServiceDto into a separate type.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only badge_color may be omitted, and then it is null.
 */
@Serializable
data class WalletServiceInfoDto(
    val type: String,
    val name: String,
    val title: String,
    @SerialName("badge_color") val badgeColor: String? = null,
)
