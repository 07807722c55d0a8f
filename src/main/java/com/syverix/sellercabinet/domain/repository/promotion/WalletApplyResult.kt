/*
 * Sealed outcome of applying a wallet to ads: success with the total charged and the balance
 * afterwards, insufficient funds, or an error message.
 */
package com.syverix.sellercabinet.domain.repository.promotion

sealed class WalletApplyResult {
    /**
     * Money values are paired with preformatted strings, so display needs no extra formatting.
     */
    data class Success(
        val appliedCount: Int,
        val totalCharged: Double,
        val totalChargedFormatted: String,
        val walletBalanceAfter: Double,
        val walletBalanceAfterFormatted: String,
    ) : WalletApplyResult()

    data class InsufficientFunds(
        val required: Double,
        val requiredFormatted: String,
        val balance: Double,
        val balanceFormatted: String,
    ) : WalletApplyResult()

    data class Error(val message: String) : WalletApplyResult()
}
