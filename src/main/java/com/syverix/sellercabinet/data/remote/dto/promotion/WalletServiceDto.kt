/*
 * Decodes one JSON service entry whose type, name and title strings are required.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing or null badge_color decodes to null.
 */
@Serializable
data class WalletServiceDto(
    val type: String,
    val name: String,
    val title: String,
    @SerialName("badge_color") val badgeColor: String? = null,
)
