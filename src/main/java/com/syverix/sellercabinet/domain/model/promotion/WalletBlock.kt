package com.syverix.sellercabinet.domain.model.promotion

/**
 * Блок с информацией о кошельке
 */
data class WalletBlock(
    val title: String,
    val wallet: Wallet,
    val balanceLabel: String?,
    val buttonTopUp: String?,
) : PromotionBlock
