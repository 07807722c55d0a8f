/*
 * Gson model of one flow block: a view_type string plus optional rating, reasons and comment
 * blocks.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The reasons_block list is read through ReasonsBlockListDeserializer instead of Gson's default
 * list handling.
 */
data class FlowBlockDto(
    @field:SerializedName("view_type")
    var viewType: String,
    @field:SerializedName("rating_block")
    var ratingBlock: RatingBlockDto?,
    @field:SerializedName("reasons_block")
    @JsonAdapter(ReasonsBlockListDeserializer::class)
    var reasonsBlock: List<ReasonsBlockDto>?,
    @field:SerializedName("comment_block")
    var commentBlock: CommentBlockDto?,
)
