package com.syverix.sellercabinet.domain.model.promotion

import kotlinx.serialization.Serializable

/**
 * Услуга продвижения из кошелька
 */
@Serializable
data class WalletService(
    val type: WalletServiceType,
    val name: String,
    val title: String,
    val badgeColor: String?,
)
