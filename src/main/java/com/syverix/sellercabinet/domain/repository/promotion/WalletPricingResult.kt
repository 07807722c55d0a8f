/*
 * Carries one immutable result of wallet pricing: the service, the wallet, an ad count, the
 * pricing periods and optional sheet texts.
 */
package com.syverix.sellercabinet.domain.repository.promotion

import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.SheetPricingTexts
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletService

/**
 * The text fields are nullable, so readers must handle their absence.
 */
data class WalletPricingResult(
    val service: WalletService,
    val wallet: Wallet,
    val adCount: Int,
    val periods: List<PricingPeriod>,
    val uiTexts: SheetPricingTexts?,
    val errorTexts: SheetErrorTexts?,
)
