/*
 * Survey answer body for one question. The free text, selected answer ids and choice text are
 * optional and default to empty values.
 */
package tj.somon.somontj.model.data.server.request

import com.google.gson.annotations.SerializedName

data class SurveyRequest(
    @field:SerializedName("question_id") val questionId: Int,
    @field:SerializedName("answer") val answer: String = "",
    @field:SerializedName("answers") val answers: List<Int> = emptyList(),
    @field:SerializedName("choice_text") val choiceText: String = "",
) {
    /**
     * Computed once at construction. SurveyRequest(5) is false because all three answer fields are
     * empty, while SurveyRequest(5, answers = listOf(2)) is true.
     */
    val isValid: Boolean = answer.isNotEmpty() || choiceText.isNotEmpty() || answers.isNotEmpty()
}
