/*
 * One-shot outcomes of the limit-exceeded flow: dismissal, success, or opening the wallet with a
 * top-up amount.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

sealed interface PackageLimitExceededEffect {
    data object Dismissed : PackageLimitExceededEffect
    data object Success : PackageLimitExceededEffect
    data class NavigateToWallet(val topUpAmount: String) : PackageLimitExceededEffect
}
