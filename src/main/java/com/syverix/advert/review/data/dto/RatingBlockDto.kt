/*
 * Gson model of a rating block: title and subtitle text, a required flag, a min and max scale, and
 * a list of integer labels.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class RatingBlockDto(
    @field:SerializedName("title")
    var title: String,
    @field:SerializedName("subtitle")
    var subtitle: String,
    @field:SerializedName("required")
    var required: Boolean,
    @field:SerializedName("scale")
    var scale: RatingScaleDto,
    @field:SerializedName("labels")
    var labels: List<Int>,
)
