package com.syverix.sellercabinet.domain.model.myads

import com.syverix.sellercabinet.domain.model.promotion.WalletService
import kotlinx.serialization.Serializable

/**
 * Score для конкретного листинга.
 *
 * [attentionCount] и [potentialContacts] обязательны. [uiTexts], [experimentArm] и
 * [paywallOptions] необязательны и по умолчанию пусты.
 */
@Serializable
data class SellerScore(
    val attentionCount: Int,
    val potentialContacts: Int,
    val uiTexts: Map<String, String> = emptyMap(),
    val experimentArm: String? = null,
    val paywallOptions: List<WalletService> = emptyList(),
)
