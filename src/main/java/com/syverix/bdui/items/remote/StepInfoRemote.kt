/*
 * Names the next step and its type; both are lateinit, so reading one that is absent from the JSON
 * throws.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class StepInfoRemote {
    @SerializedName("next_step")
    lateinit var nextStep: String
        private set

    @SerializedName("next_step_type")
    lateinit var nextStepType: String
        private set
}
