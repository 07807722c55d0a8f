/*
 * Four mutually exclusive screen modes; being sealed, a when over them needs no else branch.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

sealed class WalletPricingMode {
    data object Loading : WalletPricingMode()
    data object Selection : WalletPricingMode()
    data object InsufficientFunds : WalletPricingMode()
    data object Error : WalletPricingMode()
}
