package com.syverix.publishpromo.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * placementInfo/listingScore хранятся как необработанный JsonElement.
 */
@Serializable
data class PromoPlanDto(
    val advert: AdvertPreviewDto? = null,
    @SerialName("placement_info") val placementInfo: JsonElement? = null,
    val tiers: List<TierDto?> = emptyList(),
    val wallet: WalletDto? = null,
    val posting: PostingDto? = null,
    @SerialName("listing_score") val listingScore: JsonElement? = null,
    @SerialName("experiment_arm") val experimentArm: String? = null,
    @SerialName("ui_texts") val uiTexts: Map<String, String?> = emptyMap(),
    @SerialName("free_exit") val freeExit: FreeExitDto? = null,
)
