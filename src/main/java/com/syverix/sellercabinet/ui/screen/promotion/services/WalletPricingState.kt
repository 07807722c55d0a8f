/*
 * Holds the immutable state of a wallet-paid pricing sheet and derives every display string from
 * it. Text getters read the nullable uiTexts and errorTexts and fall back to empty strings, so the
 * sheet can render before any texts are set. effectiveMode combines the stored mode with a
 * comparison of payment against balance, and the title and subtitle pass through
 * resolvePlaceholders.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.SheetPricingTexts
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.syverix.sellercabinet.domain.model.promotion.WalletService

data class WalletPricingState(
    val serviceType: String,
    val serviceName: String,
    val selectedAdCount: Int,
    val periods: List<PricingPeriod>,
    val selectedPeriod: PricingPeriod? = null,
    val walletBalanceFormatted: String,
    val walletBalance: Double,
    val totalPaymentFormatted: String = "",
    val totalPayment: Double = 0.0,
    val mode: WalletPricingMode = WalletPricingMode.Selection,
    val isPaying: Boolean = false,
    val service: WalletService? = null,
    val uiTexts: SheetPricingTexts? = null,
    val errorTexts: SheetErrorTexts? = null
) {
    /**
     * Computed property to check if user has insufficient funds
     */
    val isInsufficientFunds: Boolean
        get() = totalPayment > walletBalance

    /**
     * Returns the effective mode considering current state
     */
    val effectiveMode: WalletPricingMode
        get() = when {
            // Loading and Error win over the funds check: with totalPayment 150.0 and
            // walletBalance 100.0, Selection becomes InsufficientFunds, while Loading stays
            // Loading.
            mode == WalletPricingMode.Loading -> WalletPricingMode.Loading
            mode == WalletPricingMode.Error -> WalletPricingMode.Error
            // The comparison is strict, so a payment equal to the balance still counts as
            // Selection.
            isInsufficientFunds -> WalletPricingMode.InsufficientFunds
            else -> WalletPricingMode.Selection
        }

    /**
     * A blank service name falls back to serviceName, and so does a null service.
     */
    val resolvedServiceName: String
        get() = service?.name?.takeIf { it.isNotBlank() } ?: serviceName

    /**
     * The title tries these in order: the uiTexts title with placeholders resolved, if not blank;
     * then the service title, if not blank; then the service name, even if blank; then an empty
     * string.
     */
    val title: String
        get() = uiTexts?.title?.let(::resolvePlaceholders)?.takeIf { it.isNotBlank() }
            ?: service?.title?.takeIf { it.isNotBlank() }
            ?: service?.name
            ?: ""

    val subtitle: String
        get() = uiTexts?.subtitle?.let(::resolvePlaceholders).orEmpty()

    val rowAdsCountLabel: String get() = uiTexts?.rowAdsCount.orEmpty()
    val rowDurationLabel: String get() = uiTexts?.rowDuration.orEmpty()
    val rowBalanceLabel: String get() = uiTexts?.rowBalance.orEmpty()
    val rowTotalLabel: String get() = uiTexts?.rowTotal.orEmpty()
    val discountLabelTemplate: String get() = uiTexts?.discountLabel.orEmpty()

    /**
     * The {total} token takes the formatted total, and the result is empty when uiTexts is null.
     */
    val buttonPayText: String
        get() = uiTexts?.buttonPay?.replace("{total}", totalPaymentFormatted).orEmpty()

    val buttonTopupText: String get() = uiTexts?.buttonTopup.orEmpty()

    val errorTitle: String get() = errorTexts?.title.orEmpty()
    val errorMessage: String get() = errorTexts?.message.orEmpty()
    val buttonRetryText: String get() = errorTexts?.buttonRetry.orEmpty()
    val buttonCancelText: String get() = errorTexts?.buttonCancel.orEmpty()

    /**
     * All three tokens resolve to the same name. None of them is a substring of another, so the
     * order of the replacements does not change the result.
     */
    fun resolvePlaceholders(text: String): String {
        return text
            .replace("{service_name}", resolvedServiceName)
            .replace("{service_label}", resolvedServiceName)
            .replace("{service}", resolvedServiceName)
    }
}
