/*
 * Gson model of promo texts, with an info bottom sheet and a success message nested inside.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults.
 */
data class PromoDto(
    @field:SerializedName("text")
    val text: String? = null,
    @field:SerializedName("cta_text")
    val ctaText: String? = null,
    @field:SerializedName("hint_text")
    val hintText: String? = null,
    @field:SerializedName("info_bottom_sheet")
    val infoBottomSheet: PromoInfoBottomSheetDto? = null,
    @field:SerializedName("success")
    val success: PromoSuccessDto? = null,
)
