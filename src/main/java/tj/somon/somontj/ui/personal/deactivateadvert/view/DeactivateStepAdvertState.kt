/*
 * States for one deactivation step identified by path: a persistent UiState with content, finish
 * and loading flags and the collected survey answers, plus single-action effects for a load error
 * and dismissal.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.model.data.server.request.SurveyRequest

sealed class DeactivateStepAdvertState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * surveyAnswers is a mutable map, so copy() leaves the old and new UiState sharing one map
     * instance.
     */
    data class UiState(
        val path: String,
        val isFinish: Boolean = false,
        val content: List<Group> = emptyList(),
        val surveyAnswers: MutableMap<Int, SurveyRequest> = mutableMapOf(),
        val isLoading: Boolean = false
    ) : DeactivateStepAdvertState(false)

    object Effect {
        object LoadingError : DeactivateStepAdvertState()
        object Dismiss : DeactivateStepAdvertState()
    }
}
