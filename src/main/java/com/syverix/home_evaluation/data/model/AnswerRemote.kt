/*
 * Gson model of one answer: an integer id paired with a string value.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class AnswerRemote(
    @SerializedName("id")
    val id: Int,
    @SerializedName("value")
    val value: String,
)
