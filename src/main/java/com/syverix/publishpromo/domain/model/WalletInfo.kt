package com.syverix.publishpromo.domain.model

/**
 * The wallet slice the promo sheet renders.
 *
 * @property balance current account balance.
 * @property currency currency code as the backend reported it (`RUB`, `USD`, …).
 * @property balanceText optional preformatted balance text.
 */
data class WalletInfo(
    val balance: Double,
    val currency: String,
    val balanceText: String?,
)
