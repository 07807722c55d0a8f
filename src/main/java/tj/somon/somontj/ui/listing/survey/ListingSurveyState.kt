/*
 * Defines what the survey screen is sent: one UiState snapshot holding the step path, list items,
 * answers keyed by question id and flags, plus two one-shot signals, Dismiss and SurveyComplete.
 * Each subclass passes false to BaseState.
 */
package tj.somon.somontj.ui.listing.survey

import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.model.data.server.request.SurveyRequest

sealed class ListingSurveyState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val slug: String,
        val path: String = "",
        val isFinish: Boolean = false,
        val content: List<Group> = emptyList(),
        val surveyAnswers: MutableMap<Int, SurveyRequest> = mutableMapOf(),
        val submitButtonIsEnabled: Boolean = false,
        val isLoading: Boolean = false,
    ) : ListingSurveyState(false)

    object Effect {
        data object Dismiss : ListingSurveyState(false)
        data object SurveyComplete : ListingSurveyState(false)
    }
}
