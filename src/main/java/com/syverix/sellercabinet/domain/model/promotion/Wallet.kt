package com.syverix.sellercabinet.domain.model.promotion

/**
 * Кошелек: баланс, его отформатированное представление и валюта
 */
data class Wallet(
    val balance: Double,
    val balanceFormatted: String,
    val currency: String,
)
