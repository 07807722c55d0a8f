/*
 * Gson model of a rating scale given by integer min and max values.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class RatingScaleDto(
    @field:SerializedName("min")
    var min: Int,
    @field:SerializedName("max")
    var max: Int,
)
