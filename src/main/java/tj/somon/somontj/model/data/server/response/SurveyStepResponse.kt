/*
 * Carries the next_step string read from a survey step response.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class SurveyStepResponse(
    @field:SerializedName("next_step") val nextStep: String,
)
