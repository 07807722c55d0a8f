/*
 * Holds the player settings sent through Gson, under JSON keys that sometimes differ from the
 * property names.
 */
package com.solnetia.capturing.data.repository.upload.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is required except isReversed, which defaults to false.
 */
data class PlayerSettings(
    @SerializedName("startViewFrame")
    val startViewFrame: Int,

    @SerializedName("rotatemode")
    val rotationMode: String,

    @SerializedName("ttc")
    val ttc: Float,

    @SerializedName("autorotatetime")
    val autoRotateTime: Float,

    @SerializedName("reverse")
    val isReversed: Boolean = false
)
