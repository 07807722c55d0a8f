/*
 * Maps a named survey and its list of questions from JSON.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class SurveyResponse(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("questions") val questions: List<Question>
)
