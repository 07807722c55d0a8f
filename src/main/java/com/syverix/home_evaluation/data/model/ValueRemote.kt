package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class ValueRemote(
    @field:SerializedName("key") val key: String,
    @field:SerializedName("value") val value: String,
)
