/*
 * Gson model of a promo success message with an optional title and subtitle.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class PromoSuccessDto(
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("subtitle")
    val subtitle: String? = null,
)
