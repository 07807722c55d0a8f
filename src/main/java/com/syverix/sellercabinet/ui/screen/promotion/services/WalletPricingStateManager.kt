/*
 * Supplies the state manager with a starting WalletPricingState that is in Loading mode and has
 * empty or zero values.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.aldenex.viewmodel.UIStateManager

/**
 * With a payment and balance of 0.0, isInsufficientFunds is false, so effectiveMode reports
 * Loading here.
 */
class WalletPricingStateManager :
    UIStateManager<WalletPricingState>(
        defaultState = WalletPricingState(
            serviceType = "",
            serviceName = "",
            selectedAdCount = 0,
            periods = emptyList(),
            selectedPeriod = null,
            walletBalanceFormatted = "",
            walletBalance = 0.0,
            totalPaymentFormatted = "",
            totalPayment = 0.0,
            mode = WalletPricingMode.Loading,
            isPaying = false
        )
    )
