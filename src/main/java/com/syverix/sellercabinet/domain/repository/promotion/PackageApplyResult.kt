/*
 * Sealed outcome of applying a package: success with slot figures, a slot limit overrun, a funds
 * shortfall, or an error message.
 */
package com.syverix.sellercabinet.domain.repository.promotion

/**
 * Sealed, so a when over it can be exhaustive across the four subclasses without an else branch.
 */
sealed class PackageApplyResult {
    data class Success(
        val appliedCount: Int,
        val slotsUsed: Int,
        val slotsTotal: Int,
        val slotsRemaining: Int,
    ) : PackageApplyResult()

    data class LimitExceeded(
        val selectedCount: Int,
        val slotsAvailable: Int,
        val extraCount: Int,
        val extraCostFormatted: String,
    ) : PackageApplyResult()

    /**
     * Each amount comes as a raw Double and a preformatted string.
     */
    data class InsufficientFunds(
        val required: Double,
        val requiredFormatted: String,
        val balance: Double,
        val balanceFormatted: String,
    ) : PackageApplyResult()

    data class Error(val message: String) : PackageApplyResult()
}
