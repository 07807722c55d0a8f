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
    // Without a wallet, the balance equals the selected tariff's price, e.g. toPay 150.0 gives
    // 150.0. With neither, it is 0.0.
    val balanceValue = wallet?.balance ?: selectedTariff?.toPay ?: 0.0
    val todayKey = uiTexts["duration_sheet_cta"]
    return WalletPricingState(
        cardKey = cardKey,
        "",
        period = 1,
        options = tariffs.map { it.toPricingPeriod(priceFormat) },
        selectedOption = selectedTariff?.toPricingPeriod(priceFormat),
        balanceDisplay = wallet?.let { balanceDisplay(it, priceFormat) }.orEmpty(),
        balanceValue = balanceValue,
        toPayDisplay = selectedTariff?.let { toPayDisplay(it, priceFormat) }.orEmpty(),
        toPayValue = selectedTariff?.toPay ?: 0.0,
        texts = SheetPricingTexts(
            title = uiTexts["duration_sheet_title"],
            subtitle = uiTexts["duration_sheet_subtitle"],
            discountLabelTemplate = uiTexts["discount_label_template"]
                ?.takeIf { it.isNotBlank() }
                ?: "\u2212{percent}%",
            durationLabel = uiTexts["duration_sheet_duration_label"],
            balanceLabel = uiTexts["duration_sheet_balance_label"],
            totalLabel = uiTexts["duration_sheet_total_label"],
            confirmTodayLabel = todayKey,
            topUpLabel = uiTexts["duration_sheet_topup_cta"]?.takeIf { it.isNotBlank() }
                ?: todayKey,
        ),
    )
}

/** Maps a [PromoTariff] to the shared [PricingPeriod]. */
fun PromoTariff.toPricingPeriod(priceFormat: PromoPriceFormat): PricingPeriod {
    // A discount shows only when basePrice exceeds toPay. When they are equal, the crossed price
    // and the percent are both null, even if discountPercent is set.
    val discounted = basePrice > toPay
    return PricingPeriod(
        days = days,
        daysStr = daysStr,
        toPay = toPay,
        toPayDisplay = toPayDisplay(this, priceFormat),
        discountPercent = discountPercent.takeIf { discounted && it > 0 },
        price = if (discounted) basePrice else null,
        priceDisplay = if (discounted) basePriceDisplay(this, priceFormat) else null,
        isDefault = isDefault,
    )
}
