/*
 * Title and yes/no button captions for a request sheet; each may be null when absent.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class RequestSheetUiTextsDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("cta_yes") val ctaYes: String? = null,
    @SerializedName("cta_no") val ctaNo: String? = null,
)
