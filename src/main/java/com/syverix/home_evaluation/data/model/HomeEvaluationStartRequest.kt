/*
 * Gson request body that starts an evaluation with a nullable postal code.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationStartRequest(
    @SerializedName("postal_code")
    val postalCode: String?,
)
