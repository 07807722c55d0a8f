/*
 * Gson request body pairing a Long id with the FeatureSelection entries chosen for it.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationFeatureSelectionRequest(
    @SerializedName("id")
    val id: Long,
    @SerializedName("features")
    val features: List<FeatureSelection>
)
