package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The advert the reviews belong to; every key may be missing (leadId stays null, the rest empty).
 */
@Serializable
data class AdvertInfoDto(
    @SerialName("id") val id: Int = 0,
    @SerialName("owner_id") val ownerId: Int = 0,
    @SerialName("lead_id") val leadId: Int? = null,
    @SerialName("title") val title: String = "",
    @SerialName("subtitle") val subtitle: String = "",
    @SerialName("avatar_url") val avatarUrl: String? = null,
)
