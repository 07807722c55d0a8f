/*
 * Carries the deal outcome as a string under the "occurred" JSON key.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class DealDialogSubmitDto(
    @SerializedName("occurred") private val occurred: String,
)
