/*
 * Optional player settings parsed from JSON, where an absent key leaves its field null and Kotlin
 * callers may omit ttc.
 */
package com.solnetia.common.data.api.modelinfo

import com.google.gson.annotations.SerializedName

data class ModelPlayerSettings(
    @SerializedName("autorotatetime") val autorotatetime: Float?,
    @SerializedName("rotatemode") val rotatemode: String?,
    @SerializedName("startViewFrame") val startViewFrame: Int?,
    @SerializedName("ttc") val ttc: Float? = null
)
