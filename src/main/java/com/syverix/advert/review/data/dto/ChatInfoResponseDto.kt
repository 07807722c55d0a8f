package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/** Ответ chat-info: объявление и диалог о сделке. */
data class ChatInfoResponseDto(
    @SerializedName("advert") val advert: ChatAdvertDto,
    @SerializedName("deal_dialog") val dealDialog: ChatDealDialogDto?,
    @SerializedName("deal_dialog_repeated") val dealDialogRepeated: ChatDealDialogRepeatedDto?,
)
