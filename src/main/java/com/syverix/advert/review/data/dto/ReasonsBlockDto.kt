/*
 * Gson model of a reasons block: an optional id, a title, a subtitle, an optional list of rating
 * integers, and the reason options to choose from.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class ReasonsBlockDto(
    @field:SerializedName("id")
    var id: String?,
    @field:SerializedName("title")
    var title: String,
    @field:SerializedName("subtitle")
    var subtitle: String,
    @field:SerializedName("ratings")
    var ratings: List<Int>?,
    @field:SerializedName("options")
    var options: List<ReasonOptionDto>,
)
