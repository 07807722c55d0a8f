/*
 * Gson model of evaluation progress: current and next state names, plus nullable step count, step
 * number and step title.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class StateRemote(
    @SerializedName("state")
    val state: String,
    @SerializedName("next_state")
    val nextState: String,
    @SerializedName("steps_count")
    val stepsCount: Int?,
    @SerializedName("step")
    val step: Int?,
    @SerializedName("step_title")
    val stepTitle: String?,
)
