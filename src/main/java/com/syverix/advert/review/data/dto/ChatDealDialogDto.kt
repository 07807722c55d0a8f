package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/** Запрос «была ли сделка?» в чате. */
data class ChatDealDialogDto(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("cta_yes") val ctaYes: String,
    @SerializedName("cta_no") val ctaNo: String,
    @SerializedName("last_contact") val lastContact: String?,
    @SerializedName("lead_id") val leadId: String,
)
