/*
 * Gson model of dialog text mapped from snake_case keys: a title, an optional subtitle, and yes,
 * no and optional dismiss button labels.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class DialogDto(
    @field:SerializedName("title")
    var title: String,
    @field:SerializedName("subtitle")
    var subtitle: String?,
    @field:SerializedName("cta_yes")
    var ctaYes: String,
    @field:SerializedName("cta_no")
    var ctaNo: String,
    @field:SerializedName("cta_dismiss")
    var ctaDismiss: String?,
)
