package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/** Карточка объявления в ответе chat-info. */
data class ChatAdvertDto(
    @SerializedName("ad_id") val adId: String,
    @SerializedName("owner") val owner: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("avatar") val avatar: String?,
)
