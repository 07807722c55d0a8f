/*
 * Holds seller score data decoded from JSON: two counts, optional UI texts, an experiment arm and
 * wallet-service paywall options.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import com.syverix.sellercabinet.data.remote.dto.promotion.WalletServiceDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property reads its snake_case key; an absent key decodes to zero counts, null texts and
 * arm, or an empty paywall list.
 */
@Serializable
data class SellerScoreDto(
    @SerialName("attention_count") val attentionCount: Int = 0,
    @SerialName("potential_contacts") val potentialContacts: Int = 0,
    @SerialName("ui_texts") val uiTexts: Map<String, String>? = null,
    @SerialName("experiment_arm") val experimentArm: String? = null,
    @SerialName("paywall_options") val paywallOptions: List<WalletServiceDto> = emptyList(),
)
