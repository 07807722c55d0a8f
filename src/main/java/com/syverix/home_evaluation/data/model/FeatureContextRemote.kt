/*
 * Gson model grouping a list of FeatureRemote entries under a location whose id and name are both
 * nullable.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class FeatureContextRemote(
    @SerializedName("location_id")
    val locationId: Int?,
    @SerializedName("location_name")
    val locationName: String?,
    @SerializedName("features")
    val features: List<FeatureRemote>
)
