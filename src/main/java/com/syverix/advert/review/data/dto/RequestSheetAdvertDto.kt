/*
 * Advert summary nested in a request sheet; every field is nullable and defaults to null, so a
 * missing key leaves it null.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class RequestSheetAdvertDto(
    @SerializedName("ad_id") val adId: Int? = null,
    @SerializedName("owner") val owner: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("last_contact") val lastContact: String? = null,
    @SerializedName("image") val image: String? = null,
)
