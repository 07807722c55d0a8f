/*
 * Tells the upload backend, through Gson, which platform and app version produced a model, and
 * wraps that model's properties.
 */
package com.solnetia.capturing.data.repository.upload.request

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * Callers supply only properties and applicationVersion; osVersion is the API level read at
 * construction, such as "34".
 */
data class ModelCreationInfo(
    @SerializedName("osVersion")
    val osVersion: String = Build.VERSION.SDK_INT.toString(),

    @SerializedName("os")
    val os: String = "android",

    @SerializedName("application")
    val application: String = "SolnetiaSDK",

    @SerializedName("props")
    val properties: UploadModelProperties,

    @SerializedName("applicationVersion")
    val applicationVersion: String
)
