/*
 * Pairs a model record's JSON "id" with its "attributes" object.
 */
package com.solnetia.common.data.api.modelinfo

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id") val id: String,
    @SerializedName("attributes") val attributes: Attributes
)
