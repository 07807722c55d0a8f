/*
 * Gson model of one chosen feature, sent as a key and value string pair.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class FeatureSelection(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
