package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/** Повторный запрос «была ли сделка?». */
data class ChatDealDialogRepeatedDto(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("cta_yes") val ctaYes: String,
    @SerializedName("last_contact") val lastContact: String?,
    @SerializedName("lead_id") val leadId: String,
)
