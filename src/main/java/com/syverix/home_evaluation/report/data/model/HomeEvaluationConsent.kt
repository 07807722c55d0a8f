/*
 * Wraps a single nullable consent flag read from the "given" key.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationConsent(
    @SerializedName("given")
    val given: Boolean?
)
