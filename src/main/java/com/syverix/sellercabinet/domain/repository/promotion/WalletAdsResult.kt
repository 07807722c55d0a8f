/*
 * Data class bundling a wallet service, the wallet itself, a list of ads with a separate count and
 * hasMore flag, the sorting, and screen texts.
 */
package com.syverix.sellercabinet.domain.repository.promotion

import com.syverix.sellercabinet.domain.model.ScreenWalletApplyTexts
import com.syverix.sellercabinet.domain.model.filters.Sorting
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletService

data class WalletAdsResult(
    val service: WalletService,
    val wallet: Wallet,
    val count: Int,
    val hasMore: Boolean,
    val ads: List<MyAd>,
    val sorting: Sorting,
    val uiTexts: ScreenWalletApplyTexts?,
)
