/*
 * Gson response to the start request: lead UUID, url, state and answers.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationStartResponse(
    @SerializedName("lead_uuid")
    val leadUuid: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("state")
    val state: StateRemote,
    @SerializedName("context")
    val answers: List<AnswerRemote>,
)
