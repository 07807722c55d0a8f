/*
 * Holds the title, subtitle and placeholder text of a comment block, mapped from JSON keys.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

data class CommentBlockDto(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("placeholder") val placeholder: String,
)
