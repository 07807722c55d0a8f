package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/** Конфиг диалога о сделке. */
data class DealDialogDto(
    @SerializedName("advert") val advert: AdvertDto,
    @SerializedName("dialog") val dialog: DialogDto,
)
