package com.syverix.sellercabinet.domain.model.promotion

/**
 * Блок с услугами продвижения
 */
data class WalletServicesBlock(
    val title: String,
    val subtitle: String?,
    val walletServices: List<WalletService>,
) : PromotionBlock
