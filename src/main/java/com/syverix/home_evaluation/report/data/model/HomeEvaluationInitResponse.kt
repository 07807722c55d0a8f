package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

/** Answer of the init call: the uuid of the valuation it started. */
data class HomeEvaluationInitResponse(
    @SerializedName("uuid")
    val uuid: String,
)
