/*
 * Gson model of one similar deal, with a location defaulting to empty, a nullable title and
 * display name, and nullable custom fields.
 */
package com.aldenex.data.statistic

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.domain.remote.CustomFieldsRemote

class RealEstateSimilarDealRemote {
    @SerializedName("location")
    val location: String = ""

    @SerializedName("title")
    val title: String? = null

    @SerializedName("display_name")
    val displayName: String? = null

    /**
     * Filled from either key.
     */
    @SerializedName(value = "feature", alternate = ["features"])
    val features: List<CustomFieldsRemote>? = null
}
