package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Тексты UI для экрана применения кошелька
 */
@Serializable
data class WalletApplyUiTextsDto(
    @SerialName("screen_wallet_apply")
    val screenWalletApply: ScreenWalletApplyTextsDto
)
