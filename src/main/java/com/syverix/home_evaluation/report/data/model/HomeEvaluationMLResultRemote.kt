/*
 * Result block holding a price range, a level and a reliability level, each kept as a nullable
 * string from the JSON.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationMLResultRemote(
    @SerializedName("price_range")
    val priceRange: String?,

    @SerializedName("level")
    val level: String?,

    @SerializedName("reliability_level")
    val reliabilityLevel: String?,
)
