/*
 * Holds the optional "application" string from a model's creation info JSON.
 */
package com.solnetia.common.data.api.modelinfo

import com.google.gson.annotations.SerializedName

data class CreationInfo(
    @SerializedName("application") val application: String?
)
