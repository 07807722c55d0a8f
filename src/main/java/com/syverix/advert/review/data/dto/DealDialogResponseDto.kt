/*
 * Maps the reply to a deal-dialog submit from the "adver_id" and "action" keys.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class DealDialogResponseDto(
    @SerializedName("adver_id") val adverId: Int,
    @SerializedName("action") val action: String,
)
