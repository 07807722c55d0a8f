/*
 * Gson response for a question step: a lead UUID, a url, the current StateRemote and an optional
 * FeatureContextRemote.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationQuestionResponse(
    @SerializedName("lead_uuid")
    val leadUuid: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("state")
    val state: StateRemote,
    @SerializedName("context")
    val context: FeatureContextRemote?
)
