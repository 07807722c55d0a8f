/*
 * Carries an uploaded model's type, image sizes, crop rectangles, zoom and source device for Gson
 * serialization.
 */
package com.solnetia.capturing.data.repository.upload.request

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * Only type is required and non-null; sizes, crops and zoomRatio may be null, while vendor and
 * deviceModel default to this device's Build values.
 */
data class UploadModelProperties(
    @SerializedName("type")
    val type: String,

    @SerializedName("originalSize")
    val originalSize: List<Int>?,

    @SerializedName("sizeAfterProcessing")
    val afterProcessingSize: List<Int>?,

    @SerializedName("cropRect")
    val cropRect: List<Float>?,

    @SerializedName("autoCropRect")
    val autoCropRect: List<Float>?,

    @SerializedName("vendor")
    val vendor: String = Build.MANUFACTURER,

    @SerializedName("deviceModel")
    val model: String = Build.MODEL,

    @SerializedName("zoomRatio")
    val zoomRatio: Float? = null
)
