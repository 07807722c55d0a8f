/*
 * Converts promo tariffs and wallet data into the shared WalletPricingState used by the duration
 * and pricing sheet. buildWalletPricingState maps every tariff with toPricingPeriod, formats the
 * amounts with the given PromoPriceFormat, and fills the sheet texts from uiTexts using fixed
 * fallbacks.
 */
package com.syverix.publishpromo.ui.screen.sheet

import com.syverix.publishpromo.domain.model.PromoTariff
import com.syverix.publishpromo.domain.model.WalletInfo
import com.syverix.publishpromo.ui.PromoPriceFormat
import com.syverix.publishpromo.ui.screen.components.balanceDisplay
import com.syverix.publishpromo.ui.screen.components.basePriceDisplay
import com.syverix.publishpromo.ui.screen.components.toPayDisplay
import com.syverix.sellercabinet.domain.model.SheetPricingTexts
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingState

/** Builds the shared duration/pricing sheet state for the promo wallet path. */
fun buildWalletPricingState(
    cardKey: String,
    tariffs: List<PromoTariff>,
    selectedTariff: PromoTariff?,
    wallet: WalletInfo?,
    uiTexts: Map<String, String>,
    priceFormat: PromoPriceFormat,
): WalletPricingState {
    // The balance falls back to the selected tariff's price and then to 0.0. For example, with no
    // wallet and toPay 500.0 the balance is 500.0, while the formatted balance stays empty.
    val balanceValue = wallet?.balance ?: selectedTariff?.toPay ?: 0.0
    // The text under duration_sheet_cta labels the pay button, and it also labels the top-up
    // button when the top-up text is missing or blank.
    val todayKey = uiTexts["duration_sheet_cta"]
    // The ad count is fixed at 1 and the service name is empty. The discount label uses a built-in
    // template containing a {percent} placeholder when the configured template is missing or
    // blank.
    return WalletPricingState(
        serviceType = cardKey,
        serviceName = "",
        selectedAdCount = 1,
        periods = tariffs.map { it.toPricingPeriod(priceFormat) },
        selectedPeriod = selectedTariff?.toPricingPeriod(priceFormat),
        walletBalanceFormatted = wallet?.balanceDisplay(priceFormat).orEmpty(),
        walletBalance = balanceValue,
        totalPaymentFormatted = selectedTariff?.toPayDisplay(priceFormat).orEmpty(),
        totalPayment = selectedTariff?.toPay ?: 0.0,
        uiTexts = SheetPricingTexts(
            title = uiTexts["duration_sheet_title"],
            subtitle = uiTexts["duration_sheet_subtitle"],
            discountLabel = uiTexts["discount_label_template"]
                ?.takeIf { it.isNotBlank() }
                ?: "\u2212{percent}%",
            rowDuration = uiTexts["duration_sheet_duration_label"],
            rowBalance = uiTexts["duration_sheet_balance_label"],
            rowTotal = uiTexts["duration_sheet_total_label"],
            buttonPay = todayKey,
            buttonTopup = uiTexts["duration_sheet_topup_cta"]?.takeIf { it.isNotBlank() }
                ?: todayKey,
        ),
    )
}

/** Maps a [PromoTariff] to the shared [PricingPeriod]. */
fun PromoTariff.toPricingPeriod(priceFormat: PromoPriceFormat): PricingPeriod {
    // A discount counts only when basePrice is strictly above toPay. With basePrice 1000 and toPay
    // 800 the original total and a positive percent are kept. When the two prices are equal, all
    // three discount fields are null, even if discountPercent is positive.
    val discounted = basePrice > toPay
    return PricingPeriod(
        days = days,
        label = daysStr,
        total = toPay,
        totalFormatted = toPayDisplay(priceFormat),
        discountPercent = discountPercent.takeIf { discounted && it > 0 },
        originalTotal = if (discounted) basePrice else null,
        originalTotalFormatted = if (discounted) basePriceDisplay(priceFormat) else null,
        isDefault = isDefault,
    )
}
