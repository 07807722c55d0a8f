package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/** Объявление внутри диалога о сделке. */
data class AdvertDto(
    @SerializedName("ad_id") val adId: Int,
    @SerializedName("owner") val owner: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("last_contact") val lastContact: String?,
    @SerializedName("avatar") val avatar: String?,
)
