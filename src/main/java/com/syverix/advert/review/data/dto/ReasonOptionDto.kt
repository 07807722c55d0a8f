/*
 * Gson model of one selectable reason: an id string and its label.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ReasonOptionDto(
    @field:SerializedName("id")
    var id: String,
    @field:SerializedName("label")
    var label: String,
)
